package com.lorneto.courier.ui.checkout

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.nft.DataNftClaimObj
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem

class PromoResetRefresh(
    private val fragment: CourierCheckoutFragment,
    private val activity: BaseActivity
) : () -> Unit {
    /**
     * Drops the claim, the selected item and the promo id, so the rerun checkout has no promo.
     */
    override fun invoke() {
        fragment.claimData = DataNftClaimObj()
        fragment.selectedItem = DataRideListNftItem()
        fragment.promoId = 0
        fragment.startCheckout(activity)
    }

}
