package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

/**
 * Dials the driver of the displayed order.
 */
class CallDriverClick(private val fragment: OrderOngoingShopFragment, private val activity: BaseActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // The fragment's own number is used for the current order, otherwise the one in
        // customeDriverInfo.
        val phoneDriver = if (fragment.orderIdNow == fragment.orderId) {
            fragment.noHp
        } else {
            fragment.customeDriverInfo.no_hp
        }

        UIExtensions.dialPhoneNumber(phoneDriver, activity, fragment.apiHelper)
    }
}
