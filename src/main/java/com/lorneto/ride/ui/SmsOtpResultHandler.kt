/*
 * Handles the SMS OTP response. On the success code with non-null data, the fragment moves to the
 * OTP page, carrying the title, code and nextOtp given at construction. A success without data, or
 * any other response code, shows the response's rd text in a snackbar. A null response shows
 * nothing at all.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.utils.RC

internal class SmsOtpResultHandler(
    private val fragment: RidePaylaterFormFragment,
    private val title: String,
    private val code: String,
    private val nextOtp: Int,
    private val activity: Activity
) {
    fun handleSmsOtpResponse(response: OTPResponse?, responseCode: Int) {
        if (responseCode == RC().SUCCESS) {
            response?.let { data ->
                when {
                    data.data.isNotNull() -> {
                        fragment.toPageOtp(data, title, code, nextOtp)
                    }
                    else -> {
                        UIExtensions.showSnackBar(activity, data.rd)
                    }
                }
            }
        } else {
            response?.let { UIExtensions.showSnackBar(activity, it.rd) }
        }
    }
}
