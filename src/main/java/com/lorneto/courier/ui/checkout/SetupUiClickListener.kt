/*
 * Handles a click on the courier paylater form and picks one of two paths based on whether the
 * user already has a phone number. In both paths the work runs inside
 * fragment.validateFormAndProceed's block, building a profile form from the fragment's selected
 * regency and text fields. With a phone, the form is sent as a profile update, and the callback
 * navigates home by deep link. Without one, a typed number is required; the form is then saved
 * encrypted and OTP configuration is requested via ConfigOtpHandler.
 */
package com.lorneto.courier.ui.checkout

import android.app.Activity
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.lorneto.courier.R
import kotlinx.coroutines.launch

/**
 * Implements the function type (View) -> Unit, so an instance can be passed wherever a click
 * lambda is expected, using the user, fragment and activity given at construction.
 */
class SetupUiClickListener(
    private val user: User,
    private val fragment: CourierPaylaterFormFragment,
    private val activity: Activity
) : (View) -> Unit {

    override fun invoke(view: View) {
        onClick(view)
    }

    private fun onClick(view: View) {
        // Ambil nomor telepon dari user
        val phoneNumber = user.phone

        // The branch is chosen by user.phone, but the form built in this branch takes its phone
        // from fragment.apiHelper.dataUser.
        if (phoneNumber.isNotBlank()) { // Jika nomor telepon tidak kosong

            fragment.validateFormAndProceed(activity) {

                val form = ReturnObj.formUpdateProfile(
                    act = activity,
                    apiHelper = fragment.apiHelper,
                    idProv = fragment.selectedRegency.id_provinsi,
                    idKota = fragment.selectedRegency.id_kota,
                    phone = fragment.apiHelper.dataUser.phone,
                    kota = fragment.binding.tvKabkota.text.toString(),
                    provinsi = fragment.binding.tvProvinsi.text.toString(),
                    alamat = fragment.binding.tieDetailAlamat.text.toString(),
                    zip = fragment.binding.tieKodepos.text.toString()
                )

                // Jika nomor telepon tidak kosong
                fragment.apiHelper.getUpdateProfile(
                    activity, true, form,
                    fragment.apiHelper.accessToken
                ) { _ ->
                    val options = NavOptions.Builder()
                        .setPopUpTo(
                            R.id.mobile_nav_courier,
                            true
                        )
                        .build()

                    // The pop-up option is inclusive, so R.id.mobile_nav_courier itself is removed
                    // from the back stack before the home destination opens.
                    val request = NavDeepLinkRequest.Builder
                        .fromUri("android-app://com.selrizo.lorneto/navigation_home".toUri())
                        .build()

                    fragment.findNavController().navigate(request, options)
                }
            }
        } else {

            fragment.validateFormAndProceed(activity) {
                // Jika nomor telepon kosong
                if (fragment.binding.edtPhone.text.toString().length >= 7) {

                    val form = ReturnObj.formUpdateProfile(
                        act = activity,
                        apiHelper = fragment.apiHelper,
                        idProv = fragment.selectedRegency.id_provinsi,
                        idKota = fragment.selectedRegency.id_kota,
                        phone = UIExtensions.normalizationPhone(
                            fragment.binding.edtPhone.text.toString()
                        ),
                        kota = fragment.binding.tvKabkota.text.toString(),
                        provinsi = fragment.binding.tvProvinsi.text.toString(),
                        alamat = fragment.binding.tieDetailAlamat.text.toString(),
                        zip = fragment.binding.tieKodepos.text.toString()
                    )

                    // The encrypted save is launched in the view model's scope and not awaited, so
                    // the OTP config request below starts without waiting for the write to finish.
                    fragment.preferenceVM.viewModelScope.launch {
                        fragment.preferenceVM.setSecureDataValue(
                            PrefKey.DATA_FORM_PROFILE,
                            form.toJson()
                        )
                    }

                    // Ambil konfigurasi OTP
                    fragment.apiHelper.getOtpConfig(
                        activity, ConfigOtpHandler(
                            fragment,
                            activity
                        )
                    )

                } else {
                    // Jika nomor telepon kurang dari 7 digit
                    fragment.binding.edtPhone.requestFocus()
                    // No request is sent in this case; focus moves to the phone field so the error
                    // is shown next to it.
                    fragment.binding.edtPhone.error =
                        "Nomor telepon belum diisi dan minimal 7 digit"
                }
            }
        }
    }
}
