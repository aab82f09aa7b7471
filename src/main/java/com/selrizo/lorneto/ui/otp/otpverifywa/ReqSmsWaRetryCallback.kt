/*
 * Handles an OTPResponse for a retried request. On the SUCCESS code it passes phone, token and
 * countdown to fragment.gotoSMS; otherwise it shows the response's rd in a snackbar. A null
 * response is ignored either way.
 */
package com.selrizo.lorneto.ui.otp.otpverifywa

import com.selrizo.lorneto.core.data.extensions.UIExtensions

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.utils.RC

class ReqSmsWaRetryCallback (
    private val fragment:OtpVerifyWaFragment,
    private val phone:String,
    private val activity:BaseActivity
) : (OTPResponse?, Int) -> Unit {
    override fun invoke(response: OTPResponse?, code:Int) {
        if (code == RC().SUCCESS){
            response?.let { d -> fragment.gotoSMS(phone, d.data.token, d.data.countdown) }
        } else {response?.let { d -> UIExtensions.showSnackBar(activity, d.rd) }}
    }
}
