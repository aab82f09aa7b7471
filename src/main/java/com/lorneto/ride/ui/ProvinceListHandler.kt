/*
 * Turns a province list response into a region picker shown by the form fragment. On the success
 * code, each province is wrapped as a RegencyData, and the picker opens with isRegency false. On
 * any other code, the response's rd text is shown as a toast. A null response, null data or null
 * rd leads to nothing being shown.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.ListProvinceResponse
import com.selrizo.lorneto.core.data.response.lorneto.RegencyData
import com.selrizo.lorneto.utils.RC

internal class ProvinceListHandler(
    private val fragment: RidePaylaterFormFragment,
    private val activity: Activity
) {
    fun handleProvinceResponse(response: ListProvinceResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            response?.data?.let { data ->
                val list = mutableListOf<RegencyData>()
                data.list_provinsi.forEach {
                    // Province id, name and active flag fill the last three fields. The first two
                    // fields get 0 and an empty string, since a province has no regency values.
                    list.add(
                        RegencyData(
                            0,
                            "",
                            it.id_provinsi,
                            it.provinsi,
                            it.is_active
                        )
                    )
                }

                // An empty province list still opens the picker, just with no rows.
                fragment.showRegionPicker(
                    act = activity,
                    titles = "Pilih Provinsi",
                    isRegency = false,
                    listData = list,
                )
            }
        } else {
            response?.rd?.let { message ->
                UIExtensions.showToast(activity, message)
            }
        }
    }
}
