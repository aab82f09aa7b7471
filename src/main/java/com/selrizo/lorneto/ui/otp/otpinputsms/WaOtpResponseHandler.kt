/*
 * Acts on the result of a WhatsApp OTP request. SUCCESS opens OTP verification with the phone and
 * the countdown from the response data, CREATED only logs that data, and any other code shows a
 * snackbar with rd; a null response does nothing. invoke forwards to handleResult.
 */
package com.selrizo.lorneto.ui.otp.otpinputsms

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.utils.RC

/**
 * Handles the response of the WhatsApp OTP request in OtpInputSmsFragment.setupReqWa.
 */
class WaOtpResponseHandler(
    private val fragment: OtpInputSmsFragment,
    private val phone: String,
    private val activity: BaseActivity
) : (OTPResponse?, Int) -> Unit {
    override fun invoke(otpResponse: OTPResponse?, code: Int) {
        handleResult(otpResponse, code)
    }

    fun handleResult(otpResponse: OTPResponse?, code: Int) {
        when {
            code == RC().SUCCESS -> otpResponse?.let {
                fragment.navigateToOtpVerif(phone, it.data.countdown)
            }

            // CREATED gives no navigation and no message, so the user stays on the current screen.
            code == RC().CREATED -> otpResponse?.let {
                logError(fragment, it.data.toString())
            }

            else -> otpResponse?.let { UIExtensions.showSnackBar(activity, it.rd) }
        }
    }
}
