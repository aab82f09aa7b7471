/*
 * Applies a captured fare check to the checkout screen when invoked. The passed service id is
 * ignored.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir

class OngkirAvailableHandler(
    private val ongkir: RideCekOngkir,
    private val fragment: RideCheckoutFragment,
    private val activity: Activity,
) : (Int) -> Unit {

    override fun invoke(serviceId: Int) {
        // When available, restores full opacity on the promo and payment rows and sets up bonus
        // points and payment clicks. Otherwise it hides the selection area and disables the
        // button.
        if (ongkir.is_available.status) {
            fragment.binding.layoutMapBottom.lytPromo.alpha = 1.0f
            fragment.binding.layoutMapBottom.linePaymentMethode.alpha = 1.0f
            fragment.switchBonusPoin(activity, ongkir.is_redeem, ongkir)
            fragment.initPaymentClick()
        } else {
            fragment.hideSelectionArea()
            fragment.setActiveButton(activity, false)
        }
    }
}
