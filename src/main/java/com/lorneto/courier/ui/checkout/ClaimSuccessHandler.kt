/*
 * Success callback for a promo claim that stores the claim on the fragment, copies its promo id
 * into the courier item, logs it and refreshes checkout.
 */
package com.lorneto.courier.ui.checkout

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.DataNftClaimObj
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem

class ClaimSuccessHandler(
    private val fragment: CourierCheckoutFragment,
    private val item: DataRideListNftItem,
    private val activity: BaseActivity
) : (DataNftClaimObj) -> Unit {

    override fun invoke(obj: DataNftClaimObj) {
        fragment.nftClaim = obj
        // id_promo is taken from the claim result, not from the item passed in; that item is only
        // used in the log line.
        fragment.courierItem = fragment.courierItem.copy(id_promo = obj.claimed_nft.id_promo)
        fragment.logError("SS ${obj.id_transaksi} __ ${item.id_promo}")
        fragment.refreshCheckout(activity)
    }
}
