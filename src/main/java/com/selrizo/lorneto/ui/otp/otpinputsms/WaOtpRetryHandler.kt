/*
 * Acts on a retried WhatsApp OTP request. SUCCESS calls navigateToOtpVerif with the constructor's
 * round2Countdown as first argument and the response's countdown; every other code, CREATED
 * included, shows a snackbar with rd. A null response does nothing.
 */
package com.selrizo.lorneto.ui.otp.otpinputsms

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.utils.RC

/**
 * Handles the response of the WhatsApp OTP request in OtpInputSmsFragment.setupReqWa.
 */
class WaOtpRetryHandler(
    private val fragment: OtpInputSmsFragment,
    private val round2Countdown: String,
    private val activity: BaseActivity
) : (OTPResponse?, Int) -> Unit {
    override fun invoke(otpResponse: OTPResponse?, code: Int) {
        handleResult(otpResponse, code)
    }

    fun handleResult(otpResponse: OTPResponse?, code: Int) {
        when {
            code == RC().SUCCESS -> otpResponse?.let { fragment.navigateToOtpVerif(round2Countdown, it.data.countdown) }
            else -> otpResponse?.let { UIExtensions.showSnackBar(activity, it.rd) }
        }
    }
}
