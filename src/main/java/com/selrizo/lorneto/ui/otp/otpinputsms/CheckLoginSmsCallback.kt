package com.selrizo.lorneto.ui.otp.otpinputsms

import com.selrizo.lorneto.core.utils.RemoteCallback

/**
 * Passes the response of the check-login request in OtpInputSmsFragment.setupCheckLoginSmsLink
 * on to the fragment; failures are ignored.
 */
class CheckLoginSmsCallback(
    private val fragment: OtpInputSmsFragment,
    private val phone: String
) : RemoteCallback<String> {

    override fun do_callback(id: Int, str: String) {
        fragment.verifyOtp(str, phone)
    }

    /**
     * A failed request does nothing here: the screen stays and no message is shown.
     */
    override fun failed_callback(id: Int, messageError: String) {}
}
