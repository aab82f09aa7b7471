/*
 * Click handler that shows a loading message, then asks the API helper to read this order's chat
 * and passes StartChatAction as the follow-up.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity

class ChatClick(
    private val fragment: OrderOngoingRideFragment,
    private val activity: BaseActivity,
) : (View) -> Unit {
    override fun invoke(view: View) = openChat(view)

    fun openChat(v: View) {
        // StartChatAction dismisses this loading indicator, so it stays visible until that
        // follow-up runs.
        fragment.showLoading("Sedang dihubungkan")
        fragment.apiHelper.getReadChat(
            activity, fragment.orderId.toInt(), StartChatAction(fragment, activity)
        )
    }
}
