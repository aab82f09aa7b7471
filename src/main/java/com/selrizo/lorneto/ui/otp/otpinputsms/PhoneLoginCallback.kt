/*
 * Relays a remote call's result: success passes the returned string and stored phone to verifyOtp,
 * and failure sends the fragment back.
 */
package com.selrizo.lorneto.ui.otp.otpinputsms

import com.selrizo.lorneto.core.utils.RemoteCallback

class PhoneLoginCallback(private val fragment: OtpInputSmsFragment, private val phone: String) :
    RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {
        return fragment.verifyOtp(t, phone)
    }

    override fun failed_callback(id: Int, t: String) {
        return fragment.onBack()
    }
}
