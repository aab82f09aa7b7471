/*
 * Passes each create-order response to handleCreateOrder along with the service id, vehicle type
 * id and activity fixed when built.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse

class OrderCreateSuccessHandlerTwo(
    private val fragment: RideCheckoutFragment,
    private val serviceId: Int,
    private val vehicleTypeId: Int,
    private val activity: Activity,
) : (DataCreateOrderResponse) -> Unit {

    override fun invoke(response: DataCreateOrderResponse) {
        fragment.handleCreateOrder(serviceId, vehicleTypeId, response, activity)
    }
}
