/*
 * Routes an SMS OTP response. On RC().SUCCESS with non-null data, it opens the OTP page with the
 * stored title, phone and nextOtp. A success without data, or any other code, shows rd in a
 * snackbar. A null response does nothing.
 */
package com.lorneto.shop.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.utils.RC

class OtpSmsHandler(
    private val fragment: ShopPaylaterFormFragment,
    private val title: String,
    private val phone: String,
    private val nextOtp: Int,
    private val activity: Activity
) : (OTPResponse?, Int) -> Unit {

    override fun invoke(response: OTPResponse?, code: Int) {
        handleResponse(response, code)
    }

    fun handleResponse(response: OTPResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            response?.let {
                // A success code alone is not enough to navigate; data must also be present.
                if (it.data.isNotNull()) {
                    fragment.navigateToOtpPage(it, title, phone, nextOtp)
                } else {
                    UIExtensions.showSnackBar(activity, it.rd)
                }
            }
        } else {
            response?.let {
                UIExtensions.showSnackBar(activity, it.rd)
            }
        }
    }
}
