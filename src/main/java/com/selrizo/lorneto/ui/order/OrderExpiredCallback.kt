/*
 * Callback that takes an info-order response and switches the ongoing-ride screen into its expired
 * state by calling visibleOrderExpired with the activity, the fragment's current orderStatus and
 * the flag true.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse

class OrderExpiredCallback(
    private val fragment: OrderOngoingRideFragment,
    private val activity: BaseActivity,
) : (InfoOrderMultirestoResponse) -> Unit {
    override fun invoke(response: InfoOrderMultirestoResponse) = handleOrderExpired(response)

    fun handleOrderExpired(response: InfoOrderMultirestoResponse) {
        fragment.visibleOrderExpired(activity, fragment.orderStatus, true)
    }
}
