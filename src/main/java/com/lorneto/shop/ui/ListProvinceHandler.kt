/*
 * Converts a province list response into RegencyData rows and opens the fragment's region picker
 * with them when the code equals RC().SUCCESS. Any other code shows the response's rd text as a
 * toast. A null response, null data or null rd shows nothing.
 */
package com.lorneto.shop.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.ListProvinceResponse
import com.selrizo.lorneto.core.data.response.lorneto.RegencyData
import com.selrizo.lorneto.utils.RC

class ListProvinceHandler(
    private val fragment: ShopPaylaterFormFragment,
    private val activity: Activity
) : (ListProvinceResponse?, Int) -> Unit {

    override fun invoke(response: ListProvinceResponse?, code: Int) {
        handleResponse(response, code)
    }

    fun handleResponse(response: ListProvinceResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            response?.data?.let {
                // Each province row gets fixed constants in its first two fields, then its
                // province id, name and is_active.
                val data = ArrayList<RegencyData>()
                for (p in it.list_provinsi) {
                    data.add(
                        RegencyData(
                            0,
                            "",
                            p.id_provinsi,
                            p.provinsi,
                            p.is_active
                        )
                    )
                }
                // Passes false here, while ListRegencyHandler passes true for the city list.
                fragment.showRegionPicker(activity, "Pilih Provinsi", false, data)
            }
        } else {
            // A failure with a null response gives no feedback at all.
            response?.rd?.let {
                UIExtensions.showToast(activity, it)
            }
        }
    }
}
