/*
 * Connects a string RemoteCallback to the fragment: a successful result goes to setupReqWa, and
 * any failure calls onBack.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import com.selrizo.lorneto.core.utils.RemoteCallback

class SetupWaRemoteCallback(private val fragment: OtpInputCallingFragment) : RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {
        fragment.setupReqWa(t)
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
