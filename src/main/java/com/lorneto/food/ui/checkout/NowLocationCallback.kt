/*
 * Takes a LatLng from a location lookup and passes it, with the stored activity, to
 * fragment.onLatLngSelected.
 */
package com.lorneto.food.ui.checkout

import android.app.Activity
import com.google.android.gms.maps.model.LatLng

class NowLocationCallback(
    private val fragment: CheckoutDetailFragment,
    private val activity: Activity
) : (LatLng) -> Unit {

    override fun invoke(it: LatLng) {
        onLocationSelected(it)
    }

    fun onLocationSelected(it: LatLng) {
        fragment.onLatLngSelected(activity, it)
    }
}
