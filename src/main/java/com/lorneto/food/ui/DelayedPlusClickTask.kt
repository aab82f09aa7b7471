/*
 * Timer task that, when it fires, calls the fragment's updateQty with the stored child and parent
 * positions, cart item and extra value, in the same way as DelayedMinClickTask.
 */
package com.lorneto.food.ui

import com.selrizo.lorneto.core.data.response.lorneto.ListCart

import java.util.TimerTask

internal class DelayedPlusClickTask(
    private val fragment: CartFragment,
    private val childPosition: Int,
    private val cart: ListCart,
    private val parentPosition: Int,
    private val extra: Int,
) : TimerTask() {
    private object CartItemCountUpdater {
        fun updateCartItemOnUi(
            fragment: CartFragment,
            childPosition: Int,
            childData: ListCart,
            parentPosition: Int,
            extra: Int,
        ) {
            fragment.updateQty(childPosition, childData, parentPosition, extra)
        }
    }

    override fun run() {
        // run executes on the Timer's background thread, so the update is posted to the UI thread;
        // if the fragment has no activity, nothing runs.
        fragment.activity?.runOnUiThread {
            CartItemCountUpdater.updateCartItemOnUi(
                fragment,
                childPosition,
                cart,
                parentPosition,
                extra,
            )
        }
    }
}
