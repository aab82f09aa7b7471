/*
 * A click handler for the live-location row that saves the bound address at the given coordinates
 * as the courier's origin through saveLiveLocation.
 */
package com.lorneto.courier.ui.location

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.google.android.gms.maps.model.LatLng

class LiveLocationClickHandler(
    private val fragment: LocationChangeFragment,
    private val item: ListAddressItem,
    private val lng: LatLng,
    private val courier: DataItemCourier,
) : (View) -> Unit {

    fun onLiveLocationClick(it: View) {
        // The save runs in the fragment's lifecycle scope and only while resumed, because it
        // finishes by navigating back.
        fragment.lifecycleScope.launchWhenResumed {
            saveLiveLocation(item = item, lng = lng, courier = courier, fragment = fragment)
        }
    }

    override fun invoke(p1: View) {
        onLiveLocationClick(it = p1)
    }
}
