/*
 * Handles the result of a user-validation request. When code equals RC().SUCCESS, it passes phone,
 * the returned token and next_otp_countdown to fragment.gotoSMS. On any other code it shows the
 * response's rd in a snackbar. A null response does nothing in either branch.
 */
package com.selrizo.lorneto.ui.otp.otpverifywa

import com.selrizo.lorneto.core.data.extensions.UIExtensions

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.response.jogjakita.ValidasiUserJkResponse
import com.selrizo.lorneto.utils.RC

class ReqSmsWaJkCallback (
    private val fragment:OtpVerifyWaFragment,
    private val phone:String,
    private val activity:BaseActivity
) : (ValidasiUserJkResponse?, Int) -> Unit {

    override fun invoke(response: ValidasiUserJkResponse?, code:Int) {
        if (code == RC().SUCCESS){
            response?.let { d -> fragment.gotoSMS(phone, d.data.token, d.data.next_otp_countdown) }
        } else {response?.let { d -> UIExtensions.showSnackBar(activity, d.rd) }}
    }
}
