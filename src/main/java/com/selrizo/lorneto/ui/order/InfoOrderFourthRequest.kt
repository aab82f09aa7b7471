/*
 * Holds the arguments for one fragment.getInfoOrder call and makes that call when invoked, so the
 * request can be passed around as a no-argument function.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse

/** Requests the order info again through the fragment. */
internal class InfoOrderFourthRequest(
    private val fragment: OrderOngoingBaseFragment,
    private val activity: BaseActivity,
    private val orderType: Int,
    private val refresh: Boolean,
    private val callback: (InfoOrderMultirestoResponse) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // The stored arguments are forwarded unchanged.
        fragment.getInfoOrder(activity, orderType, refresh, callback)
    }
}
