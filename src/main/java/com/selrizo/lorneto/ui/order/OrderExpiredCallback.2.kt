package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse

class OrderExpiredCallback(private val fragment: OrderOngoingShopFragment, private val activity: BaseActivity) : Function1<InfoOrderMultirestoResponse, Unit> {
    override fun invoke(it: InfoOrderMultirestoResponse) {
        // The response is not used. The expired view is driven by the fragment's current
        // orderStatus.
        fragment.visibleOrderExpired(activity, fragment.orderStatus, true)
    }
}
