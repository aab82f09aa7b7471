/*
 * Routes the fallback result exactly like ReqSmsCallback: the string goes to setupReqSms on
 * success, and failure calls onBack.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import com.selrizo.lorneto.core.utils.RemoteCallback

class ReqSmsFallbackCallback(private val fragment: OtpInputCallingFragment) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        fragment.setupReqSms(t)
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
