/*
 * Routes an address-list result by its return code. On success the data goes to the callback, and
 * on any other code the response message is shown as a toast.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressResponse
import com.selrizo.lorneto.utils.RC

class ListAddressResponseHandler(private val callback: (DataListAddrResponse) -> Unit, private val activity: Activity) {
    fun handleResponse(response: ListAddressResponse?, rc: Int) {
        when (rc) {
            RC().SUCCESS -> {
                (response?.data)?.let {
                    callback(it)
                } ?: callback(DataListAddrResponse())
            }
            else -> {
                // On failure the callback is never invoked, and a null response shows no toast.
                response?.let {
                    UIExtensions.showToast(activity, it.message)
                }
            }
        }
    }
}
