/*
 * Routes a remote result: success passes the string to fragment.setupReqSms, and failure calls
 * fragment.onBack, ignoring the id and message.
 */
package com.selrizo.lorneto.ui.otp.otpverifywa

import com.selrizo.lorneto.core.utils.RemoteCallback

class ReqSmsWaRetryRemoteCallback (
    private val fragment: OtpVerifyWaFragment
) : RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) { fragment.setupReqSms(t) }

    override fun failed_callback(id: Int, t: String) { fragment.onBack() }
}
