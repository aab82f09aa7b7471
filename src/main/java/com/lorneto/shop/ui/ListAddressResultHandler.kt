/*
 * Turns an address list response and its status code into either an onResult call or a snackbar
 * message.
 */
package com.lorneto.shop.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressResponse
import com.selrizo.lorneto.utils.RC

internal class ListAddressResultHandler(
    private val onResult: (DataListAddrResponse) -> Unit,
    private val activity: Activity
) : (ListAddressResponse?, Int) -> Unit {

    /**
     * With a SUCCESS code, onResult always runs: it gets the response data, or an empty
     * DataListAddrResponse when the response or its data is null. With any other code the response
     * message is shown in a snackbar, and nothing is shown when the response itself is null.
     */
    fun handleResponse(response: ListAddressResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            val result = response?.data

            if (result != null) {
                onResult(result)
            } else {
                onResult(DataListAddrResponse())
            }
        } else {
            if (response != null) {
                activity.showSnackBar(response.message)
            }
        }
    }

    override fun invoke(response: ListAddressResponse?, code: Int) = handleResponse(response, code)
}
