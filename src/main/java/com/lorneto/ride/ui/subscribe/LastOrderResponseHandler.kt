/*
 * Passes a last-order address response to the fragment for display, but only when the request code
 * equals the success code and the response is non-null. Every other result is dropped silently.
 */
package com.lorneto.ride.ui.subscribe

import com.selrizo.lorneto.core.data.response.ListAddressByLastOrderResponse
import com.selrizo.lorneto.utils.RC

class LastOrderResponseHandler(private val fragment: RideLandingFragment) : (ListAddressByLastOrderResponse?, Int) -> Unit {
    override fun invoke(response: ListAddressByLastOrderResponse?, requestCode: Int) {
        if (requestCode == RC().SUCCESS && response != null) {
            fragment.showLastOrderLocations(response)
        }
    }
}
