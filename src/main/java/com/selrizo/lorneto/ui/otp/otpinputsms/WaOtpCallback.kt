package com.selrizo.lorneto.ui.otp.otpinputsms

import com.selrizo.lorneto.core.utils.RemoteCallback

/**
 * Callback for the WhatsApp OTP request in OtpInputSmsFragment.setupReqWa; goes back on failure.
 */
class WaOtpCallback(
    private val fragment: OtpInputSmsFragment
) : RemoteCallback<String> {
    override fun do_callback(id: Int, str: String) {
        fragment.requestWaOtp(str)
    }

    /**
     * A failed OTP request leaves the screen through onBack, and the error message is not shown.
     */
    override fun failed_callback(id: Int, errorMessage: String) {
        fragment.onBack()
    }
}
