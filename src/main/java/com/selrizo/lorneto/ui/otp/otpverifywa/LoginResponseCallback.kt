/*
 * Routes an OTP response by status code. Success passes the response and source to gotoAnyPage,
 * the legal-reasons code shows rd in a snackbar and navigates up, and any other code only shows
 * rd. A null response does nothing in any branch.
 */
package com.selrizo.lorneto.ui.otp.otpverifywa

import androidx.navigation.fragment.findNavController

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.utils.RC

class LoginResponseCallback(
    private val fragment: OtpVerifyWaFragment,
    private val baseActivity: BaseActivity,
    private val source: String
) : (UserResponse?, Int) -> Unit {

    override fun invoke(response: UserResponse?, statusCode: Int) {
        handleOtpResponse(response, statusCode)
    }

    private fun handleOtpResponse(response: UserResponse?, statusCode: Int) {
        when (statusCode) {
            RC().SUCCESS -> {
                // Unlike LoginCheckCallback, success here makes no second login request, and
                // messages appear in a snackbar rather than a toast.
                response?.let { fragment.gotoAnyPage(source, it) }
            }

            RC().UNAVAILABLE_FOR_LEGAL_REASONS -> {
                response?.let {
                    UIExtensions.showSnackBar(baseActivity, it.rd)
                    fragment.findNavController().navigateUp()
                }
            }

            else -> {
                response?.let { UIExtensions.showSnackBar(baseActivity, it.rd) }
            }
        }
    }
}
