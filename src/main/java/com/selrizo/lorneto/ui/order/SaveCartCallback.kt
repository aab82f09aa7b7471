/*
 * Once the sub-merchant list arrives, builds the saved cart list and stores it as JSON under
 * DATA_LIST_CART_ORDER. Existing carts are copied unless they belong to the current order or are
 * waiting for payment. One new entry for the current order is then appended. For example, carts [5
 * waiting, 7 other, 9 current] yield [7, new 9]. Entries already in savedCartList are kept, not
 * cleared.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.HeadCartOrder
import com.selrizo.lorneto.core.data.local.entity.HeadListCartOrder
import com.selrizo.lorneto.core.data.response.lorneto.DataSummaryItem
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.STATE_ORDER

class SaveCartCallback(
    private val cartList: MutableList<HeadCartOrder>,
    private val fragment: OrderOngoingFragment,
    private val savedCartList: MutableList<HeadCartOrder>,
    private val summaryItem: DataSummaryItem
) : (MutableList<HeadListCartOrder>) -> Unit {

    override fun invoke(listSubMerchant: MutableList<HeadListCartOrder>) {
        if (cartList.size > 0) {
            logError(fragment, "CART ke1 ${toJson(cartList)}")
            for ((i, savedCart) in cartList.withIndex()) {
                // Skipping entries with the current order_id keeps the new entry from being
                // duplicated.
                if (savedCart.order_id != summaryItem.order_id && savedCart.state_order != STATE_ORDER().ON_WAITING_PAYMENT) {
                    logError(fragment, "CART ke2 ${cartList.lastIndex}")
                    savedCartList.add(savedCart)
                }
                // This is true only on the last iteration, so exactly one current-order entry is
                // added, whatever the filter kept.
                if (cartList.lastIndex == i) {
                    // The current order is appended after the copied entries.
                    savedCartList.add(
                        HeadCartOrder(
                            summaryItem.order_id,
                            summaryItem.state_order,
                            listSubMerchant
                        )
                    )
                }
            }
        } else {
            // With no existing carts, the current order is inserted at the front of savedCartList.
            savedCartList.add(
                0,
                HeadCartOrder(
                    summaryItem.order_id,
                    summaryItem.state_order, listSubMerchant
                )
            )
        }

        logError(fragment, "CART TERAKHIR ${toJson(savedCartList)}")

        fragment.preferenceVM.setSecureDataValue(
            PrefKey.DATA_LIST_CART_ORDER,
            toJson(savedCartList)
        )
    }
}
