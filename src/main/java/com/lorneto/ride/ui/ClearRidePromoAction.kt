/*
 * Callable with no arguments, it zeroes the car transaction and promo ids on the fragment, keeps
 * the ride pair, and redraws the car priority view with the result.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.local.entity.CustomeIdPromo

class ClearRidePromoAction(
    private val fragment: RideCheckoutFragment,
    private val activity: BaseActivity
) : () -> Unit {
    override fun invoke() {
        fragment.idPromo = CustomeIdPromo(fragment.idPromo.id_trx_nft_ride, fragment.idPromo.id_nft_ride, 0, 0)
        fragment.showCarPriority(activity, fragment.idPromo.id_trx_nft_ride, fragment.idPromo.id_nft_ride, fragment.idPromo.id_trx_nft_car, fragment.idPromo.id_nft_car, false)
    }
}
