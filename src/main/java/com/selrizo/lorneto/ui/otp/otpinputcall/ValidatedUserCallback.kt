/*
 * Passes a remote result string, with the stored phone and OTP, to the fragment's user validation
 * request; failures are ignored.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import com.selrizo.lorneto.core.utils.RemoteCallback

class ValidatedUserCallback(private val fragment: OtpInputCallingFragment, private val phone: String, private val otp : String) : RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {
        fragment.reqValidatedUser(t, phone, otp)
    }

    override fun failed_callback(id: Int, t: String) {}
}
