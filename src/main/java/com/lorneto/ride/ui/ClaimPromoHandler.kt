/*
 * Takes the ride and car promo claim results, stores their transaction and claimed promo ids on
 * the fragment, logs them with this item's promo id, and redraws the car priority view from the
 * stored ids.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeIdPromo
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.data.response.nft.RideCarPromoClaim

class ClaimPromoHandler(
    private val fragment: RideCheckoutFragment,
    private val item: DataRideListNftItem,
    private val activity: BaseActivity
) {

    fun onPromoClaimed(claimRide: RideCarPromoClaim, claimCar: RideCarPromoClaim) {
        // Argument order is ride transaction, ride promo, car transaction, car promo, the same
        // fields read back for showCarPriority below.
        fragment.idPromo = CustomeIdPromo(
            claimRide.claim_nft.id_transaksi,
            claimRide.claim_nft.claimed_nft.id_promo,
            claimCar.claim_nft.id_transaksi,
            claimCar.claim_nft.claimed_nft.id_promo
        )
        fragment.logError("SSCLAIM RIDE ${claimRide.claim_nft.id_transaksi} __ CAR ${claimCar.claim_nft.id_transaksi} ___ ${item.id_promo}")
        fragment.showCarPriority(activity, fragment.idPromo.id_trx_nft_ride, fragment.idPromo.id_nft_ride, fragment.idPromo.id_trx_nft_car, fragment.idPromo.id_nft_car, false)
    }
}
