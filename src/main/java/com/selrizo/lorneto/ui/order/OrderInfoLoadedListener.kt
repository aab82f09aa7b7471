/*
 * Ignores the loaded InfoOrderMultirestoResponse itself and, on each load, calls
 * visibleOrderExpired with the fragment's current orderStatus and true.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse

class OrderInfoLoadedListener(private val fragment: OrderOngoingFragment, private val activity: BaseActivity) :
    (InfoOrderMultirestoResponse) -> Unit {
    fun onOrderInfoLoaded(response: InfoOrderMultirestoResponse) = fragment.visibleOrderExpired(activity, fragment.orderStatus, true)

    /**
     * Forwarding lets this object be passed wherever a response callback function is expected.
     */
    override fun invoke(p1: InfoOrderMultirestoResponse) = onOrderInfoLoaded(p1)
}
