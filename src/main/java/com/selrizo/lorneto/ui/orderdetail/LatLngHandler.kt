/*
 * Callback that passes a received coordinate, together with the captured activity, to the
 * fragment's fetchAddressList so addresses load for that position.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import com.google.android.gms.maps.model.LatLng

class LatLngHandler(
    private val fragment: OrderDetailShopFragment,
    private val activity: Activity
) : (LatLng) -> Unit {

    fun onLatLngReceived(latLon: LatLng) {
        fragment.fetchAddressList(activity, latLon)
    }

    override fun invoke(p1: LatLng) {
        onLatLngReceived(p1)
    }
}
