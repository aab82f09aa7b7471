/*
 * Routes a remote string result: success passes it to setupReqWa, failure calls onBack, and id is
 * unused.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import com.selrizo.lorneto.core.utils.RemoteCallback

class ReqWaCallback(private val fragment: OtpInputCallingFragment) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        fragment.setupReqWa(t)
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
