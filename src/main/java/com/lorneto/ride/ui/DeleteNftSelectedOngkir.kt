/*
 * Deletes the promo on the selected ongkirList entry and passes UpdatePromoAction to getDeleteNft.
 * That action zeroes the ride promo ids and refreshes pricing.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.toInt

class DeleteNftSelectedOngkir(private val fragment: RideCheckoutFragment, private val activity: BaseActivity): (Int) -> Unit {
    override fun invoke(p1: Int) {
        deleteNft(p1)
    }

    private fun deleteNft(p1: Int) {
        val selectedOngkir = fragment.ongkirList.find { it.is_selected }
        // With no selected entry, the null id's toString() gives "null", so the id sent rests on
        // the 0 passed to toInt.
        fragment.apiHelper.getDeleteNft(
            activity,
            false,
            listOf(),
            selectedOngkir?.id_transaksi.toString().toInt(0),
            selectedOngkir?.id_ongkir.toString().toInt(0),
            0,
            fragment.idLayanan,
            UpdatePromoAction(fragment, activity)
        )
    }
}
