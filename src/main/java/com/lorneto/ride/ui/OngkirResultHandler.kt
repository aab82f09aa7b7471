/*
 * Behaves like the availability handler, except that an available fare for a special service hides
 * the selection area instead of enabling promo, payment and bonus points.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir

class OngkirResultHandler(
    private val ongkir: RideCekOngkir,
    private val fragment: RideCheckoutFragment,
    private val activity: Activity,
) : (Int) -> Unit {

    override fun invoke(serviceId: Int) {
        if (ongkir.is_available.status) {
            // Special services skip the promo and payment setup, and the action button is left as
            // it was.
            if (fragment.isSpecialService(ongkir.id_jenis_layanan)) {
                fragment.hideSelectionArea()
            } else {
                fragment.binding.layoutMapBottom.lytPromo.alpha = 1.0f
                fragment.binding.layoutMapBottom.linePaymentMethode.alpha = 1.0f
                fragment.switchBonusPoin(activity, ongkir.is_redeem, ongkir)
                fragment.initPaymentClick()
            }
        } else {
            fragment.hideSelectionArea()
            fragment.setActiveButton(activity, false)
        }
    }
}
