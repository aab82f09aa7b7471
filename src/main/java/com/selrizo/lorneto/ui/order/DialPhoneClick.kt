/*
 * Click handler that picks the driver's phone number and hands it, with the activity and API
 * helper, to UIExtensions.dialPhoneNumber.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class DialPhoneClick(
    private val fragment: OrderOngoingRideFragment,
    private val activity: BaseActivity,
) : (View) -> Unit {
    override fun invoke(view: View) = dialDriver(view)

    fun dialDriver(v: View) {
        // The number is the fragment's own noHp when orderIdNow equals orderId; otherwise it is
        // taken from the stored customeDriverInfo.
        val noHp = if (fragment.orderIdNow == fragment.orderId) {
            fragment.noHp
        } else {
            fragment.customeDriverInfo.no_hp
        }
        with(UIExtensions) {
            UIExtensions.dialPhoneNumber(noHp, activity, fragment.apiHelper)
        }
    }
}
