/*
 * Hands a successful token to setupReqSms, while a failure calls onBack; the status and message
 * are not used.
 */
package com.selrizo.lorneto.ui.otp.otpverifywa

import com.selrizo.lorneto.core.utils.RemoteCallback

class ReqSmsRemoteCallback(
    private val fragment: OtpVerifyWaFragment
) : RemoteCallback<String> {

    override fun do_callback(status: Int, token : String) {
        fragment.setupReqSms(token)
    }

    override fun failed_callback(status: Int, message: String) {
        fragment.onBack()
    }

}
