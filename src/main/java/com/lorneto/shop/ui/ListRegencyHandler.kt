/*
 * On RC().SUCCESS, opens the fragment's region picker with the response's list_kota exactly as
 * received, with no conversion. Any other code toasts rd. A null response, data or rd is skipped
 * silently.
 */
package com.lorneto.shop.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.ListRegencyResponse
import com.selrizo.lorneto.utils.RC

class ListRegencyHandler(
    private val fragment: ShopPaylaterFormFragment,
    private val activity: Activity
) : (ListRegencyResponse?, Int) -> Unit {

    override fun invoke(response: ListRegencyResponse?, code: Int) {
        handleResponse(response, code)
    }

    fun handleResponse(response: ListRegencyResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            response?.data?.let {
                // The true flag marks this call apart from the province picker, which passes
                // false.
                fragment.showRegionPicker(
                    activity,
                    "Pilih Kota/Kabupaten",
                    true,
                    it.list_kota
                )
            }
        } else {
            response?.rd?.let {
                UIExtensions.showToast(activity, it)
            }
        }
    }
}
