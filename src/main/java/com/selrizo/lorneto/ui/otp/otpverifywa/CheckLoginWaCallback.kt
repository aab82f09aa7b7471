/*
 * Routes a remote call's outcome to the fragment: success passes the response and phone to
 * setupCheckLoginWa, failure calls onBack.
 */
package com.selrizo.lorneto.ui.otp.otpverifywa

import com.selrizo.lorneto.core.utils.RemoteCallback

class CheckLoginWaCallback(
    private var fragment: OtpVerifyWaFragment,
    private var phone: String,
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        fragment.setupCheckLoginWa(t, phone)
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
