/*
 * Action that drops the current claim and promo item, sets id_promo to 0 on the courier item, then
 * reloads the checkout.
 */
package com.lorneto.courier.ui.checkout

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.nft.DataNftClaimObj
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem

class PromoResetRefresh(
    private val fragment: CourierCheckoutFragment,
    private val activity: BaseActivity
) : () -> Unit {
    override fun invoke() {
        fragment.nftClaim = DataNftClaimObj()
        fragment.promoItem = DataRideListNftItem()
        fragment.courierItem = fragment.courierItem.copy(id_promo = 0)
        // The reload is last so it sees the promo already cleared.
        fragment.refreshCheckout(activity)
    }

}
