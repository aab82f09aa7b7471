/*
 * Forwards a create-order response to the fragment's handleCreateOrder, with the service id,
 * vehicle type id and activity captured at construction.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse

class OrderCreateSuccessHandler(
    private val fragment: RideCheckoutFragment,
    private val serviceId: Int,
    private val vehicleTypeId: Int,
    private val activity: Activity,
) : (DataCreateOrderResponse) -> Unit {

    override fun invoke(response: DataCreateOrderResponse) {
        fragment.handleCreateOrder(serviceId, vehicleTypeId, response, activity)
    }
}
