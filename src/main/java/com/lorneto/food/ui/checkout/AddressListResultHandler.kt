/*
 * Turns an address-list response and its result code into either a call to onResult or a snackbar
 * on the activity.
 */
package com.lorneto.food.ui.checkout

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressResponse
import com.selrizo.lorneto.utils.RC

class AddressListResultHandler(
    private val onResult: (DataListAddrResponse) -> Unit,
    private val activity: Activity
) : (ListAddressResponse?, Int) -> Unit {

    override fun invoke(value: ListAddressResponse?, code: Int) {
        handleAddressResponse(value, code)
    }

    fun handleAddressResponse(value: ListAddressResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            // On success with null data, onResult is still called, with an empty
            // DataListAddrResponse.
            value?.data?.let {
                onResult(it)
            } ?: onResult(DataListAddrResponse())
        } else {
            // If the failed response itself is null, no message is shown.
            value?.let { UIExtensions.showSnackBar(activity, it.message) }
        }
    }
}
