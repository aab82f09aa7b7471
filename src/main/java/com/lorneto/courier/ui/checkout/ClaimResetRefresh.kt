/*
 * Action that resets the fragment's claim and promo item, sets the courier item's id_promo to 0,
 * then refreshes checkout.
 */
package com.lorneto.courier.ui.checkout

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.nft.DataNftClaimObj
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem

class ClaimResetRefresh(
    private val fragment: CourierCheckoutFragment,
    private val activity: BaseActivity
) : () -> Unit {
    override fun invoke() {
        fragment.nftClaim = DataNftClaimObj()
        fragment.promoItem = DataRideListNftItem()
        fragment.courierItem = fragment.courierItem.copy(id_promo = 0)
        // Refresh comes after the resets so it works from the cleared promo state.
        fragment.refreshCheckout(activity)
    }

}
