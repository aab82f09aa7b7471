/*
 * Handles the result of a validated-user request, given the response and a result code. On the
 * success code, an rc of 200, 201 or 203 saves the user with the new phone, encrypted under
 * PrefKey.USER, then opens the change-phone splash screen. Any other rc shows rd in a snackbar. On
 * other codes rd is shown only when data exists. Loading is dismissed on every path.
 */
package com.selrizo.lorneto.ui.otp.otpverifywa

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.jogjakita.ValidatedUserJkResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.launch

class ReqValidatedUserResultHandler(
    private val fragment: OtpVerifyWaFragment,
    private val phone: String,
    private val activity: BaseActivity,
) : ((ValidatedUserJkResponse?, Int) -> Unit) {
    override fun invoke(data: ValidatedUserJkResponse?, code: Int) {
        when (code) {
            RC().SUCCESS -> {
                // With a success code but null data, loading is dismissed with no message.
                data?.also {
                    when (it.rc) {
                        200, 201, 203 -> {
                            // The fragment's user object is changed in place before it is
                            // serialized.
                            fragment.apiHelper.dataUser.also { user ->
                                user.phone = phone;
                                // The save is launched in the preference view model's scope and
                                // not awaited, so navigation goes ahead before it finishes.
                                fragment.preferenceVM.viewModelScope.launch {
                                    setSecureDataValueReqValidatedUser(fragment.preferenceVM, PrefKey.USER, user.toJson());
                                }
                            }
                            // The message is rd with a greeting in front, e.g. an rd of "OK" gives
                            // "Selamat! OK".
                            val navAction = OtpVerifyWaFragmentDirections.actionOtpVerifyWaFragmentToSplashChangePhoneFragment("Selamat! ${it.rd}")
                            fragment.findNavController().navigate(navAction)
                            fragment.dismissLoading()
                        }
                        else -> {
                            with(UIExtensions) { UIExtensions.showSnackBar(activity, it.rd) }
                            fragment.dismissLoading()
                        }
                    }
                } ?: fragment.dismissLoading()
            }
            else -> {
                data?.also {
                    with(UIExtensions) { UIExtensions.showSnackBar(activity, it.rd) }
                }
                fragment.dismissLoading()
            }
        }
    }
}
