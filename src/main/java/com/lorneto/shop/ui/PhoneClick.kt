/*
 * Handles the phone button on the pay-later form. It validates the form, then builds a
 * profile-update body from the fragment's selected regency and address fields. When the user
 * already has a phone, it sends the update through the fragment's apiHelper, and the callback
 * deep-links to the home screen. Otherwise it uses the phone typed into the form, encrypts the
 * serialized body into the data store, and starts an OTP config request handled by
 * ConfigOtpHandler. The fragment's binding, apiHelper and selectedRegency must be ready before a
 * click.
 */
package com.lorneto.shop.ui

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.lorneto.shop.R
import kotlinx.coroutines.launch

class PhoneClick(
    private val user: User,
    private val fragment: ShopPaylaterFormFragment,
    private val activity: Activity,
) {
    fun onPhoneClick(view: View) {
        // A non-blank stored phone takes the direct update path with no OTP step, and the blank
        // case collects a phone from edtPhone.
        if (user.phone.isNotBlank()) {
            fragment.validateForm(activity) {
                // This body takes its phone from apiHelper.dataUser, not from the typed field, so
                // edtPhone is ignored on this path.
                val mBody = ReturnObj.formUpdateProfile(
                    activity,
                    fragment.apiHelper,
                    fragment.selectedRegency.id_provinsi,
                    fragment.selectedRegency.id_kota,
                    fragment.apiHelper.dataUser.phone,
                    fragment.binding.tvKabkota.text.toString(),
                    fragment.binding.tvProvinsi.text.toString(),
                    fragment.binding.tieDetailAlamat.text.toString(),
                    fragment.binding.tieKodepos.text.toString()
                )
                fragment.apiHelper.getUpdateProfile(
                    activity,
                    true,
                    mBody,
                    fragment.apiHelper.accessToken
                ) {
                    // Popping up to mobile_nav_shop inclusively removes the whole shop graph from
                    // the back stack, so Back from home does not return to this form.
                    val navOpt =
                        NavOptions.Builder().setPopUpTo(R.id.mobile_nav_shop, true).build()
                    val uri = Uri.parse("android-app://com.selrizo.lorneto/navigation_home")
                    val rq = NavDeepLinkRequest.Builder.fromUri(uri).build()
                    fragment.findNavController().navigate(rq, navOpt)
                }
            }
        } else {
            fragment.validateForm(activity) {
                // The length is checked on the raw text before normalization. For example,
                // "0812345" (7 characters) passes, while "081234" fails and shows the error below.
                if (fragment.binding.edtPhone.text.toString().length >= 7) {
                    val phone =
                        UIExtensions.normalizationPhone(fragment.binding.edtPhone.text.toString())
                    val mBody = ReturnObj.formUpdateProfile(
                        activity,
                        fragment.apiHelper,
                        fragment.selectedRegency.id_provinsi,
                        fragment.selectedRegency.id_kota,
                        phone,
                        fragment.binding.tvKabkota.text.toString(),
                        fragment.binding.tvProvinsi.text.toString(),
                        fragment.binding.tieDetailAlamat.text.toString(),
                        fragment.binding.tieKodepos.text.toString()
                    )
                    val preferenceVM = fragment.preferenceVM
                    val key = PrefKey.DATA_FORM_PROFILE
                    // The body is serialized here, before the coroutine starts, so the stored JSON
                    // reflects the form as it was at the time of the click.
                    val formJson = toJson(mBody)
                    // Encrypt the form and store it in the data store
                    preferenceVM.viewModelScope.launch {
                        val dataStoreRepository = preferenceVM.dataStoreRepository
                        val secret = dataStoreRepository.secretKeySpec
                        // If there is no secret key, or encryption returns null, nothing is stored
                        // and the OTP request below still goes ahead.
                        if (secret != null) {
                            val encrypted =
                                dataStoreRepository.security.encryptAES(formJson.toString(), secret)
                            if (encrypted != null) {
                                dataStoreRepository.setSecureValue(
                                    dataStoreRepository.dataStore,
                                    key,
                                    encrypted
                                )
                            }
                        }
                    }
                    // This runs right after launch without waiting for the encrypted save to
                    // finish.
                    fragment.apiHelper.getOtpConfig(
                        activity,
                        ConfigOtpHandler(fragment, activity)
                    )
                } else {
                    // Focus moves to the phone field so the user sees the error message set next.
                    fragment.binding.edtPhone.requestFocus()
                    fragment.binding.edtPhone.error = "Nomor telepon belum diisi dan minimal 7 digit"
                }
            }
        }
    }
}
