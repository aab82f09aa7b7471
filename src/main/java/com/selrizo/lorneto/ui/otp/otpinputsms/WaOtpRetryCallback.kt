package com.selrizo.lorneto.ui.otp.otpinputsms

import com.selrizo.lorneto.core.utils.RemoteCallback

/**
 * Callback for the WhatsApp OTP request in OtpInputSmsFragment.setupReqWa; goes back on failure.
 */
class WaOtpRetryCallback(
    private val fragment: OtpInputSmsFragment
) : RemoteCallback<String> {
    override fun do_callback(id: Int, str: String) {
        fragment.requestWaOtp(str)
    }

    /**
     * As in WaOtpCallback, any failure calls onBack, and the message and id are dropped.
     */
    override fun failed_callback(id: Int, errorMessage: String) {
        fragment.onBack()
    }
}
