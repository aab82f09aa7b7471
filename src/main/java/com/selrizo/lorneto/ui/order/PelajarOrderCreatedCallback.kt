/*
 * Forwards the DataCreateOrderResponse from the pelajar create-order request to the fragment's
 * handleOrderRide, along with the activity passed in at construction.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse

class PelajarOrderCreatedCallback(
    private val fragment: OrderOngoingRideFragment,
    private val activity: BaseActivity
) : (DataCreateOrderResponse) -> Unit {

    override fun invoke(datas: DataCreateOrderResponse) {
        onOrderCreated(datas)
    }

    private fun onOrderCreated(datas: DataCreateOrderResponse) {
        fragment.handleOrderRide(datas, activity)
    }
}
