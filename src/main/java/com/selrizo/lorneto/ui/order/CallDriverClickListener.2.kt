package com.selrizo.lorneto.ui.order

import android.view.View

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.dialPhoneNumber

class CallDriverClickListener(private val fragment: OrderOngoingFragment, private val activity: BaseActivity) : (View) -> Unit {
    fun onCallClick(view: View) {
        // Dials the fragment's own number when orderIdNow equals orderId, otherwise the number in
        // customeDriverInfo.
        val numberPhone = if (fragment.orderIdNow.equals(fragment.orderId)) fragment.noHp else fragment.customeDriverInfo.no_hp
        numberPhone.dialPhoneNumber(activity, fragment.apiHelper)
    }

    override fun invoke(p1: View) = onCallClick(p1)
}
