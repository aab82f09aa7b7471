/*
 * Handles the SMS OTP reply. A successful response whose data passes isNotNull opens the
 * fragment's OTP page, using the destination, contact and index captured at construction. Any
 * other non-null response has its rd shown in a snackbar.
 */
package com.lorneto.courier.ui.checkout

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.utils.RC

class SmsOtpResponseHandler(
    private val fragment: CourierPaylaterFormFragment,
    private val destination: String,
    private val contact: String,
    private val index: Int,
    private val activity: Activity
) : (OTPResponse?, Int) -> Unit {

    override fun invoke(response: OTPResponse?, code: Int) {
        handleSmsResponse(response, code)
    }

    private fun handleSmsResponse(response: OTPResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            if (response != null) {
                // A success code alone is not enough; data must also pass isNotNull before
                // navigating.
                if (isNotNull(response.data)) {
                    fragment.navigateToOtpPage(response, destination, contact, index)
                } else {
                    UIExtensions.showSnackBar(activity, response.rd)
                }
            }
        } else if (response != null) {
            UIExtensions.showSnackBar(activity, response.rd)
        }
    }
}
