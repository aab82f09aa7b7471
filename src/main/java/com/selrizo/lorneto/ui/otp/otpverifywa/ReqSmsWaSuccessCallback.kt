/*
 * Handles an OTPResponse in one of three ways by code. SUCCESS passes phone, token and countdown
 * to fragment.gotoSMS. CREATED only logs the response data through logError, without navigating.
 * Any other code shows the response's rd in a snackbar. A null response skips every branch.
 */
package com.selrizo.lorneto.ui.otp.otpverifywa

import com.selrizo.lorneto.core.data.extensions.UIExtensions

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.utils.RC

class ReqSmsWaSuccessCallback (
    private val fragment:OtpVerifyWaFragment,
    private val phone:String,
    private val activity:BaseActivity
) : (OTPResponse?, Int) -> Unit {

    override fun invoke(response: OTPResponse?, code:Int) {
        if (code == RC().SUCCESS){
            response?.let { d -> fragment.gotoSMS(phone, d.data.token, d.data.countdown) }
        }
        else if(code == RC().CREATED)
        {
            response?.let { d -> fragment.logError(d.data.toString()) }
        }else {response?.let { d -> UIExtensions.showSnackBar(activity, d.rd) }}
    }
}
