/*
 * Applies an info-order response to the fragment and then hands it on. Data goes first, then the
 * order state with 0 as the second argument, then the callback.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse

/** Handles info order data, updates the order state and passes the response on. */
internal class InfoOrderFirstResponseHandler(
    private val fragment: OrderOngoingBaseFragment,
    private val activity: BaseActivity,
    private val callback: (InfoOrderMultirestoResponse) -> Unit
) : ((InfoOrderMultirestoResponse) -> Unit) {
    
    fun handle(response: InfoOrderMultirestoResponse) {
        fragment.getInfoOrderData(activity, response)
        fragment.handleOrderState(response.data.summary_order.state_order, 0)
        callback.invoke(response)
    }
    
    /**
     * Lets the instance serve as a function value; same as calling handle.
     */
    override fun invoke(p1: InfoOrderMultirestoResponse) {
        handle(p1)
    }
}
