/*
 * Handles a tap on the minus control by logging a user_update_count event with device info,
 * product id, page and status. It then lowers the quantity shown in the adapter and shows the
 * loading line. Finally it restarts the fragment's timer, so that DelayedMinClickTask calls
 * updateQty after timerDelay.
 */
package com.lorneto.food.ui

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.ListCart
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device

import java.util.Timer

internal class MinClickLogAction(
    private val activity: BaseActivity,
    private val fragment: CartFragment,
    private val cart: ListCart,
    private val parentPosition: Int,
    private val childPosition: Int,
    private val extra: Int,
) : () -> Unit {
    override fun invoke() {
        val deviceInfo =
            Device.getDeviceInfoMap(activity).apply {
                put("picked_item_id", cart.id_produk.toString())
                put("page", fragment.pageName)
                put("status", "cart_item_count_decreased")
            }
        FirebaseHelper.sendLogEventMap(
            activity,
            fragment.apiHelper,
            "user_update_count",
            deviceInfo
        )
        var qty = cart.qty
        // The quantity stops at 1: a qty of 3 becomes 2, while a qty of 1 stays 1.
        if (qty > 1) {
            qty -= 1
        }
        fragment.adapter.editChildQty(parentPosition, cart, qty)
        fragment.showLineLoading()
        // Cancelling and replacing the timer drops any pending task, so during rapid taps only the
        // last one reaches updateQty.
        fragment.timer.cancel()
        fragment.timer = Timer()
        fragment.timer.schedule(
            DelayedMinClickTask(
                fragment,
                childPosition,
                cart,
                parentPosition,
                extra
            ),
            fragment.timerDelay
        )
    }
}
