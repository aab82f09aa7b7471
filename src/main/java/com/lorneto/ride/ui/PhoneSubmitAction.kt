/*
 * Runs as the post-validation step for a user without a stored phone. It checks the typed number,
 * saves the profile form as encrypted preference data, and then requests OTP configuration, whose
 * result goes to ConfigOtpHandler.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson

class PhoneSubmitAction(
    private val fragment: RidePaylaterFormFragment,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        // Length is counted on the raw text before normalization, so a seven-character entry such
        // as 0812345 passes.
        if (fragment.binding.edtPhone.text.toString().length >= 7) {
            // The form is saved as JSON with the normalized phone before the OTP config request
            // starts.
            fragment.preferenceVM.setSecureDataValue(
                PrefKey.DATA_FORM_PROFILE,
                ReturnObj.formUpdateProfile(
                    activity,
                    fragment.apiHelper,
                    fragment.selectedRegency.id_provinsi,
                    fragment.selectedRegency.id_kota,
                    UIExtensions.normalizationPhone(fragment.binding.edtPhone.text.toString()),
                    fragment.binding.tvKabkota.text.toString(),
                    fragment.binding.tvProvinsi.text.toString(),
                    fragment.binding.tieDetailAlamat.text.toString(),
                    fragment.binding.tieKodepos.text.toString()
                ).toJson()
            )
            fragment.apiHelper.getOtpConfig(activity, ConfigOtpHandler(fragment, activity)::handleOtpConfig)
        } else {
            // On a too-short number, no data is saved and no request is made; the phone field gets
            // focus and an inline error.
            fragment.binding.edtPhone.requestFocus()
            fragment.binding.edtPhone.error = "Nomor telepon belum diisi dan minimal 7 digit"
        }
    }
}
