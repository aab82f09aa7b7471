package com.selrizo.lorneto.ui.otp.otpinputsms

import com.selrizo.lorneto.core.utils.RemoteCallback

/**
 * Callback for the WhatsApp validation request in OtpInputSmsFragment.setupReqWa; failures are ignored.
 */
class WaValidasiCallback(
    private val fragment: OtpInputSmsFragment
) : RemoteCallback<String> {
    override fun do_callback(id: Int, str: String) {
        fragment.requestWaOtp(str)
    }

    /**
     * Unlike WaOtpCallback, a failure neither navigates back nor shows a message.
     */
    override fun failed_callback(id: Int, errorMessage: String) {}
}
