package com.selrizo.lorneto.ui.otp.otpinputsms

import com.selrizo.lorneto.core.utils.RemoteCallback

/**
 * Passes the response of the check-login request in OtpInputSmsFragment.setupCheckLoginSmsLink
 * on to the fragment; goes back on failure.
 */
class CheckLoginRetryCallback(
    private val fragment: OtpInputSmsFragment,
    private val phone: String
) : RemoteCallback<String> {

    override fun do_callback(id: Int, str: String) {
        fragment.verifyOtp(str, phone)
    }

    /**
     * Unlike CheckLoginSmsCallback, a failed request leaves the screen. The error message and id
     * are not used.
     */
    override fun failed_callback(id: Int, messageError: String) {
        fragment.onBack()
    }
}
