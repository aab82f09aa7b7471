/*
 * Opens the fragment's region picker with the city/regency list from a successful response,
 * passing isRegency true and the list as received. On any other code, the response's rd text is
 * shown as a toast. A null response or null data on success shows nothing.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.ListRegencyResponse
import com.selrizo.lorneto.utils.RC

internal class RegencyListHandler(
    private val fragment: RidePaylaterFormFragment,
    private val activity: Activity
) {
    fun handleRegencyResponse(response: ListRegencyResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            response?.data?.let { data ->
                fragment.showRegionPicker(
                    act = activity,
                    titles = "Pilih Kota/Kabupaten",
                    isRegency = true,
                    listData = data.list_kota,
                )
            }
        } else {
            response?.rd?.let { message ->
                UIExtensions.showToast(activity, message)
            }
        }
    }
}
