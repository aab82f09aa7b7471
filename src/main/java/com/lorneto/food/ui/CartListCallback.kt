/*
 * Passes a successful, non-null cart response's data to the fragment's initData, cast to
 * MutableList<DataCart>.
 */
package com.lorneto.food.ui

import com.selrizo.lorneto.core.data.response.lorneto.CartResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataCart
import com.selrizo.lorneto.utils.RC

internal class CartListCallback(
    private val fragment: CartFragment,
) : (CartResponse?, Int) -> Unit {
    fun onCartLoaded(
        response: CartResponse?,
        responseCode: Int,
    ) {
        // Any other response code, or a null response, is ignored and leaves the fragment's data
        // as it was.
        if (responseCode == RC().SUCCESS && response != null) {
            fragment.initData(response.data as MutableList<DataCart>)
        }
    }

    override fun invoke(
        response: CartResponse?,
        responseCode: Int,
    ) {
        onCartLoaded(response, responseCode)
    }
}
