/*
 * Passes a successful remote string to setupReqWa; unlike ReqWaCallback, a failure never calls
 * onBack.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import com.selrizo.lorneto.core.utils.RemoteCallback

class ReqWaFallbackCallback(private val fragment: OtpInputCallingFragment) : RemoteCallback<String> {
    override fun failed_callback(id: Int, t: String) {
        // Failure is ignored here
    }

    override fun do_callback(id: Int, t: String) {
        fragment.setupReqWa(t)
    }
}
