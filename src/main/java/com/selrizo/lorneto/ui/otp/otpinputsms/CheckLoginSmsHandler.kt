/*
 * Finishes the user validation step. When both the code and the response's own rc report success,
 * it stores the fragment's user, with an updated phone, in encrypted form and navigates to the
 * change-phone splash screen; other outcomes show a snackbar with rd and dismiss the loading
 * indicator. invoke forwards to handleResult, so an instance serves as a
 * (ValidatedUserJkResponse?, Int) callback.
 */
package com.selrizo.lorneto.ui.otp.otpinputsms

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.jogjakita.ValidatedUserJkResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.launch
import java.net.HttpURLConnection

/**
 * Handles the result of the user validation request in OtpInputSmsFragment.setupCheckLoginSmsLink.
 */
class CheckLoginSmsHandler(
    private val fragment: OtpInputSmsFragment,
    private val activity: BaseActivity
) : (ValidatedUserJkResponse?, Int) -> Unit {

    override fun invoke(response: ValidatedUserJkResponse?, code: Int) {
        handleResult(response, code)
    }

    fun handleResult(response: ValidatedUserJkResponse?, code: Int) {
        when {
            code == RC().SUCCESS -> {
                // With SUCCESS but a null response nothing runs, not even dismissLoading.
                response?.let { users ->
                    when (users.rc) {
                        HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED, HttpURLConnection.HTTP_NOT_AUTHORITATIVE -> {
                            val data = fragment.apiHelper.dataUser
                            // Sets the phone, normalized by normalizationPhonePrefix62 from the
                            // fragment's phone, on the object from apiHelper.dataUser before it is
                            // serialized to JSON.
                            data.phone = UIExtensions.normalizationPhonePrefix62(fragment.phone.toString())

                            // Store the updated user encrypted in the data store
                            val preferenceVM = fragment.preferenceVM
                            val userKey = PrefKey.USER
                            val json = data.toJson()
                            // The write runs in a coroutine on preferenceVM's viewModelScope, so
                            // the navigation below does not wait for it. With no secret key, or a
                            // null encryption result, nothing is stored and no message is shown.
                            preferenceVM.viewModelScope.launch {
                                val repository = preferenceVM.dataStoreRepository
                                val secretKeySpec = repository.secretKeySpec
                                if (secretKeySpec != null) {
                                    val encrypted = repository.security.encryptAES(json, secretKeySpec)
                                    if (encrypted != null) {
                                        repository.setSecureValue(repository.dataStore, userKey, encrypted)
                                    }
                                }
                            }

                            // The destination receives the response's rd prefixed with fixed text.
                            val directions = OtpInputSmsFragmentDirections.actionOtpInputSmsFragmentToSplashChangePhoneFragment("Selamat! ${users.rd}")
                            fragment.findNavController().navigate(directions)
                            fragment.dismissLoading()
                        }

                        else -> {
                            UIExtensions.showSnackBar(activity, users.rd)
                            fragment.dismissLoading()
                        }
                    }
                }
            }
            else -> {
                response?.let { UIExtensions.showSnackBar(activity, it.rd) }
                fragment.dismissLoading()
            }
        }
    }
}
