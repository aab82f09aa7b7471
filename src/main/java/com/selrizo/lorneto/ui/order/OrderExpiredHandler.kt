/*
 * Callback for a loaded InfoOrderMultirestoResponse that ignores the response contents and tells
 * the fragment to show the expired-order state.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse

class OrderExpiredHandler(
    private val fragment: OrderOngoingCourierFragment,
    private val activity: BaseActivity
) : (InfoOrderMultirestoResponse) -> Unit {

    override fun invoke(response: InfoOrderMultirestoResponse) {
        onOrderInfoLoaded(response)
    }

    private fun onOrderInfoLoaded(it: InfoOrderMultirestoResponse) {
        // orderStatus is read from the fragment at call time, not from the response.
        fragment.visibleOrderExpired(
            activity,
            fragment.orderStatus,
            true
        )
    }
}
