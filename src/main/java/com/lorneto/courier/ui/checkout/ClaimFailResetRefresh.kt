/*
 * Action that clears the fragment's claimed NFT and promo item, sets id_promo to 0, then refreshes
 * checkout.
 */
package com.lorneto.courier.ui.checkout

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.nft.DataNftClaimObj
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem

class ClaimFailResetRefresh(
    private val fragment: CourierCheckoutFragment,
    private val activity: BaseActivity
) : () -> Unit {

    override fun invoke() {
        fragment.nftClaim = DataNftClaimObj()
        fragment.promoItem = DataRideListNftItem()
        fragment.courierItem = fragment.courierItem.copy(id_promo = 0)
        // The refresh runs last so it reads the state cleared above rather than the previous
        // promo.
        fragment.refreshCheckout(activity)
    }
}
