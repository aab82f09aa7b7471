/*
 * Int callback that deletes the promo on the car fee entry, carOngkir, and passes
 * ClearRidePromoAction to getDeleteNft.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.base.BaseActivity

class DeleteNftCallback(private val fragment: RideCheckoutFragment, private val activity: BaseActivity) : (Int) -> Unit {
    /**
     * p1 is passed along, but deleteNft never reads it.
     */
    override fun invoke(p1: Int) {
        deleteNft(p1)
    }

    private fun deleteNft(p1: Int) {
        fragment.apiHelper.getDeleteNft(
            activity,
            false,
            listOf(),
            fragment.carOngkir.id_transaksi.toInt(),
            fragment.carOngkir.id_ongkir,
            0,
            fragment.idLayanan,
            ClearRidePromoAction(fragment, activity)
        )
    }

}
