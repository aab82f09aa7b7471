/*
 * Zeroes the ride promo ids in idPromo while keeping the car ids. It then recomputes car-priority
 * pricing with the new ids and a final flag of false.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.local.entity.CustomeIdPromo

class UpdatePromoAction(private val fragment: RideCheckoutFragment, private val activity: BaseActivity): () -> Unit {
    override fun invoke() {
        fragment.idPromo = CustomeIdPromo(id_trx_nft_ride = 0, id_nft_ride = 0, id_trx_nft_car = fragment.idPromo.id_trx_nft_car, id_nft_car = fragment.idPromo.id_nft_car)
        fragment.showCarPriority(activity, fragment.idPromo.id_trx_nft_ride, fragment.idPromo.id_nft_ride, fragment.idPromo.id_trx_nft_car, fragment.idPromo.id_nft_car, false)
    }
}
