/*
 * Asks the API to delete the promo of the fare entry currently marked selected, then in its
 * callback zeroes the ride promo pair on the fragment, keeps the car pair, and redraws the car
 * priority view.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.local.entity.CustomeIdPromo
import com.selrizo.lorneto.core.utils.toInt

class DeleteNftHandler(
    private val fragment: RideCheckoutFragment,
    private val activity: BaseActivity
) {

    fun deleteSelectedNft(selectedId: Int) {
        val selected = fragment.ongkirList.firstOrNull { it.is_selected }
        fragment.apiHelper.getDeleteNft(
            activity,
            false,
            emptyList(),
            selected?.id_transaksi.toString().toInt(0),
            selected?.id_ongkir.toString().toInt(0),
            0,
            fragment.idLayanan
        ) {
            fragment.idPromo = CustomeIdPromo(0, 0, fragment.idPromo.id_trx_nft_car, fragment.idPromo.id_nft_car)
            fragment.showCarPriority(activity, fragment.idPromo.id_trx_nft_ride, fragment.idPromo.id_nft_ride, fragment.idPromo.id_trx_nft_car, fragment.idPromo.id_nft_car, false)
        }
    }
}
