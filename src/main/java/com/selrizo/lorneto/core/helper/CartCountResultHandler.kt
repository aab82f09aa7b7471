/*
 * Serves as a (response, status) function. A success status with a response stores the item count
 * and passes the item count and total price to the callback; any other status passes (0, 0).
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity

import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.lorneto.core.data.response.lorneto.CountCartResponse
import com.selrizo.lorneto.utils.RC

class CartCountResultHandler(
    private val callback: (Int, Int) -> Unit,
    private val activity: Activity
) : (CountCartResponse?, Int) -> Unit {

    private fun handleResult(response: CountCartResponse?, status: Int) {
        if (status == RC().SUCCESS) {
            // On success with a null response, nothing is stored and the callback is not called.
            response?.let {
                DataStoreHelper.setCartCount(activity, it.data.jumlah_item)
                callback(it.data.jumlah_item, it.data.total_harga_item)
            }
        } else {
            callback(0, 0)
        }
    }

    override fun invoke(response: CountCartResponse?, status: Int) = handleResult(response, status)
}
