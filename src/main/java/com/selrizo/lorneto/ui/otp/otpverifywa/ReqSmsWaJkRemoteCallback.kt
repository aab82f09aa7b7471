/*
 * Forwards a successful remote result string to fragment.setupReqSms; failed_callback does
 * nothing.
 */
package com.selrizo.lorneto.ui.otp.otpverifywa

import com.selrizo.lorneto.core.utils.RemoteCallback

class ReqSmsWaJkRemoteCallback (
    private val fragment: OtpVerifyWaFragment
) : RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {
        fragment.setupReqSms(t)
    }

    override fun failed_callback(id: Int, t: String) {

    }
}
