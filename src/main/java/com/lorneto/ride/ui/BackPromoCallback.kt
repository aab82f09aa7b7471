/*
 * Reacts to a non-empty string by disabling the action button, re-parsing the fragment's fee data
 * and rebinding checkout. It then blanks the backPromo saved-state entry.
 */
package com.lorneto.ride.ui

import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity

class BackPromoCallback(private val fragment: RideCheckoutFragment, private val activity: BaseActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        if (p1.isNotEmpty()) {
            fragment.setActiveButton(activity, false)
            fragment.parseInitData(activity, fragment.ongkirList, fragment.carOngkir)
            fragment.bindCheckout(activity, fragment.ongkirData)
            // After the reset, an empty value reaching this callback fails the isNotEmpty guard
            // and does nothing.
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set("backPromo", "")
        }
    }
}
