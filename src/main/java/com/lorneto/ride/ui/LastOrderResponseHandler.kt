/*
 * Hands a last-order address response to the ride fragment's bindLastOrder, but only when the code
 * equals RC().SUCCESS and the body is non-null.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.data.response.ListAddressByLastOrderResponse
import com.selrizo.lorneto.utils.RC

class LastOrderResponseHandler(
    private val fragment: RideFragment
) : (ListAddressByLastOrderResponse?, Int) -> Unit {

    override fun invoke(p1: ListAddressByLastOrderResponse?, p2: Int) = handleResponse(p1, p2)

    private fun handleResponse(res: ListAddressByLastOrderResponse?, code: Int) {
        // Every other case, including a success code with a null body, falls through and is
        // ignored.
        when {
            code == RC().SUCCESS && res != null -> {
                fragment.bindLastOrder(res)
            }
        }
    }
}
