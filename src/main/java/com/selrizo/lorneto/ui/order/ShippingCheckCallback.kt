/*
 * Handles the shipping-cost check result for an ongoing ride order and, on success, starts the
 * create-order request that matches the fragment's transport type. The type comes from the
 * fragment's summaryOrder.mode_order. The id_ongkir and mode_order that are sent come from the
 * matching section of the check response, and count is passed through unchanged. Each branch gives
 * the create result to its own callback, which hands it on to the fragment's handleOrderRide.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.ride.RideCarCekOngkirResponse
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Transport

class ShippingCheckCallback(
    private val fragment: OrderOngoingRideFragment,
    private val activity: BaseActivity,
    private val count: Int
) : (RideCarCekOngkirResponse) -> Unit {

    override fun invoke(cek: RideCarCekOngkirResponse) {
        onShippingChecked(cek)
    }

    private fun onShippingChecked(cek: RideCarCekOngkirResponse) {
        // Only a SUCCESS code reads cek.data; any other code goes to the else branch.
        if (cek.code == RC().SUCCESS) {
            val transport = fragment.getTransportType(fragment.summaryOrder.mode_order)
            // A transport value that matches none of the three branches starts no order, and
            // hideShimInit is not called.
            when (transport) {
                Transport.RIDE_SPESIAL.value -> {
                    fragment.apiHelper.checkCreateOrderRideSpesial(
                        activity,
                        activity,
                        false,
                        count,
                        cek.data.ride_spesial.id_ongkir,
                        cek.data.ride_spesial.mode_order,
                        SpesialOrderCreatedCallback(fragment, activity)
                    )
                }

                Transport.RIDE_PELAJAR.value -> {
                    // The pelajar order uses the same checkCreateOrderRideSpesial call as the
                    // spesial order and differs only in the ride_pelajar data and its callback.
                    fragment.apiHelper.checkCreateOrderRideSpesial(
                        activity,
                        activity,
                        false,
                        count,
                        cek.data.ride_pelajar.id_ongkir,
                        cek.data.ride_pelajar.mode_order,
                        PelajarOrderCreatedCallback(fragment, activity)
                    )
                }

                Transport.RIDE.value -> {
                    fragment.apiHelper.checkCreateOrderRideHailing(
                        activity,
                        activity,
                        false,
                        count,
                        cek.data.ride.id_ongkir,
                        cek.data.ride.mode_order,
                        RideOrderCreatedCallback(fragment, activity)
                    )
                }
            }
        } else {
            // A failed check ends here: no order is created and only the loading shimmer is
            // hidden.
            fragment.hideShimInit()
        }
    }
}
