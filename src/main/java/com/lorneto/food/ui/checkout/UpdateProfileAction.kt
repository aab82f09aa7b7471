/*
 * Handles a user who already has a phone. It builds the profile form from the selected regency,
 * the address fields and the stored phone, then submits it with the access token.
 */
package com.lorneto.food.ui.checkout

import android.app.Activity
import com.selrizo.lorneto.core.ui.setting.ReturnObj

class UpdateProfileAction(
    private val activity: Activity,
    private val fragment: com.lorneto.food.ui.checkout.FoodPaylaterFormFragment
) : Function0<Unit> {
    override fun invoke() {
        val form = ReturnObj.formUpdateProfile(
            activity, fragment.apiHelper,
            fragment.selectedRegency.id_provinsi,
            fragment.selectedRegency.id_kota,
            fragment.apiHelper.dataUser.phone,
            fragment.binding.tvKabkota.text.toString(),
            fragment.binding.tvProvinsi.text.toString(),
            fragment.binding.tieDetailAlamat.text.toString(),
            fragment.binding.tieKodepos.text.toString()
        )
        // NavigateHomeCallback is given as the handler for the update response.
        fragment.apiHelper.getUpdateProfile(
            activity, true, form, fragment.apiHelper.accessToken,
            NavigateHomeCallback(fragment)
        )
    }
}
