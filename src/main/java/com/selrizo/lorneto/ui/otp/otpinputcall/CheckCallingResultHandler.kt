/*
 * Routes a calling-check result the same way the login handler's non-login codes do, but with
 * snackbars. SUCCESS passes the constructor phone and the response to gotoAnyPage. The
 * legal-reasons code shows rd and navigates up, any other code only shows rd, and a null response
 * does nothing.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.utils.RC

class CheckCallingResultHandler(
    private val fragment: OtpInputCallingFragment, private val phone: String, private val activity: BaseActivity
) : (UserResponse?, Int) -> Unit {

    private fun handleSnackResponse(data: UserResponse?, rc: Int) = with(fragment) {
        // Pins activity to the constructor's BaseActivity, not the fragment's own activity
        // property.
        val activity = this@CheckCallingResultHandler.activity
        when (rc) {
            RC().SUCCESS -> {
                data?.let { gotoAnyPage(phone, it) }
            }

            RC().UNAVAILABLE_FOR_LEGAL_REASONS -> {
                data?.let {
                    UIExtensions.showSnackBar(activity, it.rd)
                    findNavController().navigateUp()
                }
            }

            else -> {
                data?.let { UIExtensions.showSnackBar(activity, it.rd) }
            }
        }
    }

    override fun invoke(data: UserResponse?, rc: Int) {
        handleSnackResponse(data, rc)
    }
}
