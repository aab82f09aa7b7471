/*
 * Handles the city/regency list reply. On a success code, list_kota is passed unchanged to the
 * fragment's location picker with the regency flag true. On any other code, the response's rd is
 * shown as a toast.
 */
package com.lorneto.courier.ui.checkout

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.ListRegencyResponse
import com.selrizo.lorneto.utils.RC

class RegencyListCallback(
    private val fragment: CourierPaylaterFormFragment,
    private val activity: Activity
) : (ListRegencyResponse?, Int) -> Unit {
    override fun invoke(response: ListRegencyResponse?, code: Int) {
        handleRegencyResponse(response, code)
    }

    private fun handleRegencyResponse(response: ListRegencyResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            val data = response?.data
            // A success with a null response or null data shows nothing at all.
            if (data != null) {
                fragment.showLocationPicker(
                    activity,
                    "Pilih Kota/Kabupaten",
                    true,
                    data.list_kota
                )
            }
        } else {
            response?.rd?.let { UIExtensions.showToast(activity, it) }
        }
    }
}
