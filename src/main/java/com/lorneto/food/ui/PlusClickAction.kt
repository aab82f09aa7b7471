/*
 * Builds the click handler for a cart item's plus button. It logs a count-increase event, shows
 * the raised quantity in the adapter at once with a loading line, then replaces the fragment's
 * timer, since a cancelled Timer cannot schedule again, so DelayedPlusClickTask runs only after
 * timerDelay passes without another tap.
 */
package com.lorneto.food.ui

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.ListCart
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import java.util.Timer

@Suppress("kotlin:S117")
fun PlusClickAction(
    activity: BaseActivity,
    fragment: CartFragment,
    model: ListCart,
    position: Int,
    index: Int,
    index2: Int
): () -> Unit {
    return {
        fragment.apiHelper.let { clientApi ->
            val param = Device.getDeviceInfoMap(activity)
            param["picked_item_id"] = model.id_produk.toString()
            param["page"] = fragment.pageName
            param["status"] = "cart_item_count_increased"
            FirebaseHelper.sendLogEventMap(activity, clientApi, "user_update_count", param)
        }

        val currentQty = model.qty
        // The quantity is capped at 99
        val newQty = if (currentQty < 99) currentQty + 1 else currentQty
        // Example: 98 becomes 99, while 99 stays 99.
        fragment.adapter.editChildQty(position, model, newQty)
        fragment.showLineLoading()
        fragment.timer.cancel()
        fragment.timer = Timer()

        fragment.timer.schedule(
            DelayedPlusClickTask(fragment, index, model, position, index2), fragment.timerDelay
        )
    }
}
