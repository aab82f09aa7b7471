/*
 * Stores a non-empty string as the fragment's redeemMode via toInt(0), then blanks the applyRedeem
 * saved-state entry.
 */
package com.lorneto.ride.ui

import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.utils.toInt

class RedeemResultCallback(private val fragment: RideCheckoutFragment) : (String) -> Unit {

    override fun invoke(p1: String) {
        if (p1.isNotEmpty()) {
            fragment.redeemMode = p1.toInt(0)
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set("applyRedeem", "")
        }
    }

}
