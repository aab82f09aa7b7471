package com.selrizo.lorneto.ui.order

import android.view.View

import com.selrizo.lorneto.core.base.BaseActivity

class ChatClickListener(private val fragment: OrderOngoingFragment, private val activity: BaseActivity) : (View) -> Unit {
    fun onChatClick(view: View) {
        // The loading stays up until ChatReadCallback dismisses it after the read-chat request
        // returns.
        fragment.showLoading("Sedang dihubungkan")
        fragment.apiHelper.getReadChat(activity, fragment.orderId.toInt(), ChatReadCallback(fragment, activity))
    }

    override fun invoke(p1: View) = onChatClick(p1)
}
