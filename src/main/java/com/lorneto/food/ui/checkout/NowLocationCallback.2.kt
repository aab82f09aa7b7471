package com.lorneto.food.ui.checkout

import com.selrizo.lorneto.core.base.BaseActivity
import com.google.android.gms.maps.model.LatLng

/**
 * Passes the current location to the checkout screen.
 */
internal class NowLocationCallback(
    private val fragment: CheckoutDetailFragment,
    private val activity: BaseActivity
) : (LatLng) -> Unit {

    private fun onLocationFound(latLng: LatLng) {
        // The location is forwarded unchanged to the same handler used for address items.
        fragment.onLatLngConfirmed(activity, latLng)
    }

    override fun invoke(p1: LatLng) { onLocationFound(p1) }
}
