/*
 * Forwards a remote result string with the stored phone to the fragment's calling check, and goes
 * back on failure.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import com.selrizo.lorneto.core.utils.RemoteCallback

class CheckCallingCallback(
    private val fragment: OtpInputCallingFragment,
    private val phone: String
) : RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) =
        fragment.setupCheckCalling(t, phone)


    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()

    }
}
