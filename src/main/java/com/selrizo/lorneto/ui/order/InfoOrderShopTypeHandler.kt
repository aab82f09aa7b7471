/*
 * Applies an info-order response to the fragment and derives a shop type from the first order
 * item. It passes that type along with the order state, then forwards the response to the
 * callback.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse

/** Handles info order data — extracts shop/jastip type and processes order state. */
internal class InfoOrderShopTypeHandler(
    private val fragment: OrderOngoingBaseFragment,
    private val activity: BaseActivity,
    private val callback: (InfoOrderMultirestoResponse) -> Unit
) : (InfoOrderMultirestoResponse) -> Unit {

    fun handle(response: InfoOrderMultirestoResponse) {
        fragment.getInfoOrderData(activity, response)
        val isShop = if (response.data.pesanan.isNotEmpty()) response.data.pesanan[0].is_shop else null
        val isJastip = if (response.data.pesanan.isNotEmpty()) response.data.pesanan[0].is_jastip else null
        // An is_shop of 1 gives 2, whatever is_jastip holds. Otherwise the first item's is_jastip
        // is used, and an empty pesanan list gives 0. Example: is_shop 0 with is_jastip 1 gives 1.
        val shopType = if (isShop == 1) 2 else isJastip ?: 0
        fragment.handleOrderState(response.data.summary_order.state_order, shopType)
        callback.invoke(response)
    }

    override fun invoke(p1: InfoOrderMultirestoResponse) {
        this.handle(p1)
    }
}
