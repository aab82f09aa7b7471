package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity

class ChatClick(private val fragment: OrderOngoingShopFragment, private val activity: BaseActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // The loading indicator stays up until StartChatAction dismisses it in the callback.
        fragment.showLoading("Sedang dihubungkan")
        fragment.apiHelper.getReadChat(activity, fragment.orderId.toInt(), StartChatAction(fragment, activity))
    }
}
