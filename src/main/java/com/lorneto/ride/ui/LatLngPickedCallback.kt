/*
 * Makes a picked map coordinate the ride origin. The fragment's API helper looks up the locality
 * for the point. Once the fragment is resumed, the result is stored as the origin address, the
 * text fields refresh and the live-location control is hidden.
 */
package com.lorneto.ride.ui

import androidx.lifecycle.lifecycleScope
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

class LatLngPickedCallback(
    private val fragment: LocationFragment,
    private val activity: BaseActivity,
    private val localityType: Int
) : Function1<LatLng, Unit> {
    override fun invoke(latLng: LatLng) {
        fragment.apiHelper.getLocalityLocation(activity, false, localityType, LatLng(latLng.latitude, latLng.longitude)){ data ->
            fragment.lifecycleScope.launchWhenResumed {
                // Latitude and longitude come from the picked point, not from the lookup result,
                // and are stored as strings. The item is always marked as origin.
                val item = ListAddressItem(0, data.place_id, data.title_address, data.address, latLng.latitude.toString(), latLng.longitude.toString(), nama_kota = data.nama_kota, id_kota = data.id_kota, is_location_origin = true)
                fragment.apiHelper.setLocationRide(true, item)
                delay(300)
                fragment.refreshEditTexts()
                fragment.setLiveLocationVisible(false)
            }
        }
    }
}
