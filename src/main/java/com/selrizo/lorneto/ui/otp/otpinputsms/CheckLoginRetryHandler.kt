/*
 * Handles a check-login result on the retry path. A success moves on through gotoAnyPage with the
 * constructor's phone, a legal-reasons refusal shows a toast and navigates up, and any other code
 * only shows a toast; invoke forwards to handleResult.
 */
package com.selrizo.lorneto.ui.otp.otpinputsms

import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.utils.RC

/**
 * Handles the result of the check-login request in OtpInputSmsFragment.setupCheckLoginSmsLink.
 */
class CheckLoginRetryHandler(
    private val fragment: OtpInputSmsFragment,
    private val phone: String,
    private val activity: BaseActivity
) : (UserResponse?, Int) -> Unit {

    override fun invoke(response: UserResponse?, code: Int) {
        handleResult(response, code)
    }

    fun handleResult(response: UserResponse?, code: Int) {
        when {
            // SUCCESS goes straight to gotoAnyPage with no login call, and CREATED has no branch
            // here, so it lands in the toast case; a null response does nothing.
            code == RC().SUCCESS -> response?.let { fragment.gotoAnyPage(phone, it) }
            code == RC().UNAVAILABLE_FOR_LEGAL_REASONS -> response?.let {
                UIExtensions.showToast(activity, it.rd)
                fragment.findNavController().navigateUp()
            }
            else -> response?.let { UIExtensions.showToast(activity, it.rd) }
        }
    }
}
