/*
 * Forwards a picked LatLng to the fragment's onLocationSelected, together with the activity given
 * at construction.
 */
package com.lorneto.shop.ui

import com.selrizo.lorneto.core.base.BaseActivity
import com.google.android.gms.maps.model.LatLng

class LatLngCallback(
    private val fragment: ShopCheckoutFreeInputFragment,
    private val activity: BaseActivity
) : (LatLng) -> Unit {

    override fun invoke(latLon: LatLng) {
        onLocationPicked(latLon)
    }

    private fun onLocationPicked(latLon: LatLng) {
        fragment.onLocationSelected(activity, latLon)
    }
}
