/*
 * Click handler that shows a loading state, then asks apiHelper.getReadChat about the current
 * order and hands it StartChatCallback to continue.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity

class ChatClickListener(
    private val fragment: OrderOngoingCourierFragment,
    private val activity: BaseActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        onChatClick(view)
    }

    private fun onChatClick(it: View) {
        // StartChatCallback dismisses this loading state.
        fragment.showLoading("Sedang dihubungkan")
        fragment.apiHelper.getReadChat(
            activity,
            fragment.orderId.toInt(),
            StartChatCallback(fragment, activity)
        )
    }
}
