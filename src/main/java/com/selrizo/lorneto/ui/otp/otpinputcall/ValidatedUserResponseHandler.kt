/*
 * Handles the validated-user reply: with an accepted rc it stores the fragment's user with the new
 * phone, encrypted, and moves to the change-phone splash screen; otherwise it shows the reply's rd
 * text. Every branch ends by dismissing loading.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.jogjakita.ValidatedUserJkResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC

import kotlinx.coroutines.launch

class ValidatedUserResponseHandler(private val fragment: OtpInputCallingFragment, private val phone : String, private val activity: BaseActivity) : (ValidatedUserJkResponse?, Int) -> Unit {
    override fun invoke(response: ValidatedUserJkResponse?, i: Int) {
        if (i == RC().SUCCESS) {
            response?.let {
                when(response.rc) {
                    // rc 200, 201 and 203 are accepted; any other rc shows rd as a snackbar.
                    200, 201, 203 -> {

                        val user = fragment.apiHelper.dataUser
                        // Mutates the shared user object from the API helper, so later readers see
                        // the new phone.
                        user.phone = phone

                        // save user
                        val preferenceVM = fragment.preferenceVM
                        val userJson = toJson(user)
                        // The save runs in the view model scope, so it may finish after navigation
                        // and outlive this fragment.
                        preferenceVM.viewModelScope.launch {
                            SecureDataValueSaver(preferenceVM, PrefKey.USER, userJson).save()
                        }

                        fragment.findNavController().navigate(
                            OtpInputCallingFragmentDirections.actionOtpInputCallingFragmentToSplashChangePhoneFragment("Selamat! " + it.rd)
                        )
                        fragment.dismissLoading()
                    } else -> {
                    UIExtensions.showSnackBar(activity, response.rd)
                    fragment.dismissLoading()
                    }
                }

            } ?: fragment.dismissLoading()

        } else {
            // A failed call may still carry a response; its rd is shown when present.
            response?.let {
                UIExtensions.showSnackBar(activity, it.rd)
            }
            fragment.dismissLoading()
        }

    }

}
