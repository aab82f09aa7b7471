/*
 * Passes a successful token, together with the source, to setupCheckLoginWa; a failure calls
 * onBack, and the status and message are ignored.
 */
package com.selrizo.lorneto.ui.otp.otpverifywa

import com.selrizo.lorneto.core.utils.RemoteCallback

class LoginRemoteCallback(
    private val fragment: OtpVerifyWaFragment,
    private val source: String
) : RemoteCallback<String> {

    override fun do_callback(status: Int, token: String) {
        fragment.setupCheckLoginWa(token, source)
    }

    override fun failed_callback(status: Int, message: String) {
        fragment.onBack()
    }
}
