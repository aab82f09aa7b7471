/*
 * Handles a user without a stored phone. It checks the length of the typed number, saves the
 * profile form encrypted in preferences and then requests the OTP configuration. If the number is
 * too short, it marks the phone field with an error instead.
 */
package com.lorneto.food.ui.checkout

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.extensions.UIExtensions.normalizationPhone
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import kotlinx.coroutines.launch

class PhoneValidationAction(
    private val fragment: com.lorneto.food.ui.checkout.FoodPaylaterFormFragment,
    private val activity: Activity
) : Function0<Unit> {
    override fun invoke() {
        // The length counts raw characters before normalization, so spaces and symbols count:
        // "0812345" (7) passes and "081 23" (6) fails.
        if (fragment.binding.edtPhone.text.toString().length >= 7) {
            val form = ReturnObj.formUpdateProfile(
                activity, fragment.apiHelper,
                fragment.selectedRegency.id_provinsi,
                fragment.selectedRegency.id_kota,
                fragment.binding.edtPhone.text.toString().normalizationPhone(),
                fragment.binding.tvKabkota.text.toString(),
                fragment.binding.tvProvinsi.text.toString(),
                fragment.binding.tieDetailAlamat.text.toString(),
                fragment.binding.tieKodepos.text.toString()
            )
            fragment.preferenceVM.apply {
                // The save runs asynchronously in the view model's scope, so getOtpConfig below
                // can start before the form is stored.
                viewModelScope.launch {
                    // this@apply passes the view model itself, and nothing is stored when it has
                    // no secret key.
                    setSecureDataValue(
                        this@apply,
                        PrefKey.DATA_FORM_PROFILE,
                        form.toJson())
                }
            }
            fragment.apiHelper.getOtpConfig(activity, FoodPaylaterFormFragment.OtpConfigHandler(fragment, activity))
        } else {
            fragment.binding.edtPhone.requestFocus()
            fragment.binding.edtPhone.error =
                "Nomor telepon belum diisi dan minimal 7 digit"
        }
    }
}
