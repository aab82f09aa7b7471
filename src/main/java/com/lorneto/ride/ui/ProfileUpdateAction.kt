/*
 * Sends the profile update for a user who already has a phone. The request is built from the
 * selected regency and the address fields, and ProfileUpdateSuccessAction runs when the update
 * succeeds.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.ui.setting.ReturnObj

class ProfileUpdateAction(
    private val activity: Activity,
    private val fragment: RidePaylaterFormFragment
) : () -> Unit {
    override fun invoke() {
        // Inside run, this is apiHelper, and the phone comes from dataUser rather than the phone
        // field.
        fragment.apiHelper.run {
            getUpdateProfile(
                activity,
                true,
                ReturnObj.formUpdateProfile(
                    activity,
                    this,
                    fragment.selectedRegency.id_provinsi,
                    fragment.selectedRegency.id_kota,
                    dataUser.phone,
                    fragment.binding.tvKabkota.text.toString(),
                    fragment.binding.tvProvinsi.text.toString(),
                    fragment.binding.tieDetailAlamat.text.toString(),
                    fragment.binding.tieKodepos.text.toString()
                ),
                accessToken,
                ProfileUpdateSuccessAction(fragment)
            )
        }
    }
}
