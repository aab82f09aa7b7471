/*
 * Passes the coordinate, requestType and an AddressSelectedHandler to
 * apiHelper.getLocalityLocation, so the resulting address item reaches the fragment's setLocation.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import com.google.android.gms.maps.model.LatLng

class LatLngHandler(
    private val fragment: FoodFragment,
    private val activity: Activity,
    private val requestType: Int
) : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
        fragment.apiHelper.getLocalityLocation(
            activity, false, requestType, latLng,
            AddressSelectedHandler(fragment, activity)
        )
    }
}
