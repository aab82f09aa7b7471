/*
 * Passes a successful last-order address response to the fragment's showLastHistory. A non-success
 * code or a null response is dropped without any feedback.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.data.response.ListAddressByLastOrderResponse
import com.selrizo.lorneto.utils.RC

class LastOrderResultCallback(
    private val fragment: LocationFragment
) : Function2<ListAddressByLastOrderResponse?, Int, Unit> {
    override fun invoke(response: ListAddressByLastOrderResponse?, i: Int) {
        if (i == RC().SUCCESS) {
            response?.let {
                fragment.showLastHistory(it)
            }
        }
    }
}
