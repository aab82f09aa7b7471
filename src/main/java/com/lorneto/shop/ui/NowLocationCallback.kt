/*
 * Receives the resolved current position and passes it straight to the fragment's openLocation
 * together with the stored activity.
 */
package com.lorneto.shop.ui

import android.app.Activity
import com.google.android.gms.maps.model.LatLng

internal class NowLocationCallback(
    private val fragment: ShopCheckoutFreeInputFragment,
    private val activity: Activity
) :
    (LatLng) -> Unit {
    fun onLocationResolved(latLon: LatLng) {
        fragment.openLocation(activity, latLon)
    }

    override fun invoke(latLon: LatLng) {
        onLocationResolved(latLon)
    }
}
