/*
 * Handles the province-list reply. On a success code, each province becomes a RegencyData and the
 * fragment's location picker opens with the regency flag false. On any other code, the response's
 * rd is shown as a toast.
 */
package com.lorneto.courier.ui.checkout

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.ListProvinceResponse
import com.selrizo.lorneto.core.data.response.lorneto.RegencyData
import com.selrizo.lorneto.utils.RC

class ProvinceListCallback(
    private val fragment: CourierPaylaterFormFragment,
    private val activity: Activity
) : (ListProvinceResponse?, Int) -> Unit {
    override fun invoke(response: ListProvinceResponse?, code: Int) {
        handleProvinceResponse(response, code)
    }

    private fun handleProvinceResponse(response: ListProvinceResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            val data = response?.data
            // A success with a null response or null data shows nothing.
            if (data != null) {
                val list = data.list_provinsi.map {
                    // Only province id, name and active flag carry over; the first two fields are
                    // set to 0 and an empty string.
                    RegencyData(0, "", it.id_provinsi, it.provinsi, it.is_active)
                }
                fragment.showLocationPicker(activity, "Pilih Provinsi", false, list)
            }
        } else {
            response?.rd?.let { UIExtensions.showToast(activity, it) }
        }
    }
}
