/*
 * Handles the fallback SMS OTP result. SUCCESS passes the response and the constructor phone to
 * toNextOtp. Every other code, CREATED included, shows the response's rd in a snackbar. A null
 * response does nothing.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.utils.RC

class ReqSmsFallbackResultHandler(
    private val fragment: OtpInputCallingFragment, private val phone: String, private val activity: BaseActivity
) : (OTPResponse?, Int) -> Unit {

    private fun handleOtpResponse(data: OTPResponse?, rc: Int) = with(fragment) {
        // Pins activity to the constructor's BaseActivity, not the fragment's own activity
        // property.
        val activity = this@ReqSmsFallbackResultHandler.activity
        when (rc) {
            RC().SUCCESS -> {
                data?.let { toNextOtp(it, phone) }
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
