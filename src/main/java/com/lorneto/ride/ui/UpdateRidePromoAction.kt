/*
 * Keeps the ride promo ids but zeroes the car ids in idPromo. It then recomputes car-priority
 * pricing with those ids and a final flag of false.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.local.entity.CustomeIdPromo

class UpdateRidePromoAction(private val fragment: RideCheckoutFragment, private val activity: BaseActivity): () -> Unit {
    override fun invoke() {
        fragment.idPromo = CustomeIdPromo(id_trx_nft_ride = fragment.idPromo.id_trx_nft_ride, id_nft_ride = fragment.idPromo.id_nft_ride, id_trx_nft_car = 0, id_nft_car = 0)
        fragment.showCarPriority(activity, fragment.idPromo.id_trx_nft_ride, fragment.idPromo.id_nft_ride, fragment.idPromo.id_trx_nft_car, fragment.idPromo.id_nft_car, false)
    }
}
