/*
 * On true, recomputes car-priority pricing with the fragment's current ride and car promo ids. It
 * then sets the onBackCheckoutPayment saved-state entry to false. A false value is only logged.
 */
package com.lorneto.ride.ui

import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.logError

class OnBackPaymentCallback(private val fragment: RideCheckoutFragment, private val activity: BaseActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onBackPayment(p1)
    }
    private fun onBackPayment(p1: Boolean) {
        fragment.logError("On Back Checkout payment $p1")
        if (p1) {
            fragment.showCarPriority(activity, fragment.idPromo.id_trx_nft_ride, fragment.idPromo.id_nft_ride, fragment.idPromo.id_trx_nft_car, fragment.idPromo.id_nft_car, true)
            // After this reset, a later false value only logs and does not trigger another
            // refresh.
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set("onBackCheckoutPayment", false)
        }
    }
}
