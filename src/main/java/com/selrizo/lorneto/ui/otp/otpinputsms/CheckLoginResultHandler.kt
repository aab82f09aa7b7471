/*
 * Routes the outcome of a check-login request for a phone number to the next step of
 * OtpInputSmsFragment. As a function object of (UserResponse?, Int) it can be passed where a
 * callback is expected. invoke only forwards to handleLoginResult, which picks a branch by
 * comparing the code against RC() constants in order.
 */
package com.selrizo.lorneto.ui.otp.otpinputsms

import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.RegisteredFrom
import com.google.android.gms.maps.model.LatLng

/**
 * Handles the result of the check-login request in OtpInputSmsFragment.setupCheckLoginSmsLink.
 */
class CheckLoginResultHandler(
    private val fragment: OtpInputSmsFragment,
    private val activity: BaseActivity,
    private val lng: LatLng,
    private val phone: String
) : (UserResponse?, Int) -> Unit {

    override fun invoke(response: UserResponse?, code: Int) {
        handleLoginResult(response, code)
    }

    fun handleLoginResult(response: UserResponse?, code: Int) {
        // A null response skips every branch, so no loading, toast or navigation happens for any
        // code.
        when {
            code == RC().SUCCESS -> {
                response?.let { users ->
                    logError(fragment, users.data.toString())
                    fragment.showLoading()
                    // The login form gets two empty strings, the phone from the response data and
                    // the location given to the constructor. getLoginV2 then sends it with the
                    // constructor's phone and hands its result to a new LoginResultHandler.
                    val result = fragment.apiHelper.loginForm(activity, "", "", users.data.phone, lng)
                    fragment.apiHelper.getLoginV2(activity, fragment.apiHelper, result, phone, RegisteredFrom.PHONE.names, callback = LoginResultHandler(fragment, activity))
                }
            }

            code == RC().CREATED -> response?.let { users ->
                fragment.gotoAnyPage(phone, users)
            }

            code == RC().UNAVAILABLE_FOR_LEGAL_REASONS -> response?.let { users ->
                UIExtensions.showToast(activity, users.rd)
                // After the toast, goes back one destination instead of staying on this screen.
                fragment.findNavController().navigateUp()
            }

            else -> response?.let { users ->
                UIExtensions.showToast(activity, users.rd)
            }
        }
    }
}
