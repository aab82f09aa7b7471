/*
 * Handles an SMS OTP request result. SUCCESS passes the response and the constructor phone to
 * toNextOtp, and CREATED only logs the payload with logError. Any other code shows rd in a
 * snackbar, and a null response does nothing in each case.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.utils.RC

class ReqSmsResultHandler(
    private val fragment: OtpInputCallingFragment, private val phone: String, private val activity: BaseActivity
) : (OTPResponse?, Int) -> Unit {

    private fun handleOtpResponse(data: OTPResponse?, rc: Int) = with(fragment) {
        // Pins activity to the constructor's BaseActivity, not the fragment's own activity
        // property.
        val activity = this@ReqSmsResultHandler.activity
        when (rc) {
            RC().SUCCESS -> {
                data?.let { toNextOtp(it, phone) }
            }

            RC().CREATED -> {
                // CREATED neither moves to the next screen nor shows a message.
                data?.let { logError(it.data.toString()) }
            }

            else -> {
                data?.let { UIExtensions.showSnackBar(activity, it.rd) }
            }
        }
    }

    override fun invoke(data: OTPResponse?, rc: Int) {
        handleOtpResponse(data, rc)
    }
}
