/*
 * Passes a successful remote response, with the phone and extra fixed at creation, to the
 * fragment's reqValidatedUser; failures are ignored.
 */
package com.selrizo.lorneto.ui.otp.otpverifywa

import com.selrizo.lorneto.core.utils.RemoteCallback

class ReqValidatedUserCallback(
    private var fragment: OtpVerifyWaFragment,
    private var phone: String,
    private var extra: String,
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        fragment.reqValidatedUser(t, phone, extra)
    }

    override fun failed_callback(id: Int, t: String) {
    }

}
