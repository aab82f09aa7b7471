/*
 * Click handler that passes a number to UIExtensions.dialPhoneNumber, taking it from the
 * fragment's own fields or from its customeDriverInfo.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class CallDriverClickListener(
    private val fragment: OrderOngoingCourierFragment,
    private val activity: BaseActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        onCallClick(view)
    }

    private fun onCallClick(it: View) {
        // When orderIdNow equals orderId the fragment's noHp is used; otherwise
        // customeDriverInfo.no_hp is used.
        val Nohp = if (fragment.orderIdNow == fragment.orderId) fragment.noHp else fragment.customeDriverInfo.no_hp
        UIExtensions.dialPhoneNumber(Nohp, activity, fragment.apiHelper)
    }
}
