/*
 * Turns the result of an OTP request into a screen action. As a Function2 it can be passed
 * wherever a (response, code) callback is expected, and invoke forwards to handleResponse. A
 * success code moves the fragment to the next OTP step with the phone; any other code shows the
 * response's rd in a snackbar.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.utils.RC

class OtpResponseHandler(
    private val fragment: OtpInputCallingFragment,
    private val phone: String,
    private val activity: BaseActivity
) : Function2<OTPResponse?, Int, Unit> {

    fun handleResponse(response: OTPResponse?, responeCode: Int) {
        val responseCode = RC()
        if (responeCode == responseCode.SUCCESS) {
            // A null response is ignored in both branches, so nothing changes on screen.
            response?.let { resp ->
                fragment.toNextOtp(resp, phone)
            }
        } else {
            response?.let {
                UIExtensions.showSnackBar(activity, it.rd) }
        }
    }

    override fun invoke(res: OTPResponse?, responeCode: Int) {
        handleResponse(res, responeCode)
    }
}
