/*
 * Turns a map coordinate into a resolved address through the fragment's apiHelper and stores it as
 * the ride origin. The lookup answers through a callback. The fragment's lifecycle scope then
 * applies the result only once the fragment is resumed. It sets the origin, waits briefly, then
 * refreshes the fragment's field texts and calls updateLiveLocationVisibility(false).
 */
package com.lorneto.ride.ui.subscribe

import androidx.lifecycle.lifecycleScope

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.delay

class LocalityLocationCallback(
    private val fragment: RideSubsLocationFragment,
    private val activity: BaseActivity,
    private val localityType: Int
) : (LatLng) -> Unit {

    /**
     * Being invoked as a function just forwards to requestLocality.
     */
    override fun invoke(latLng: LatLng) {
        requestLocality(latLng)
    }

    fun requestLocality(latLng: LatLng) {
        fragment.apiHelper.getLocalityLocation(
            activity,
            withOverlay = false,
            localityType,
            LatLng(latLng.latitude, latLng.longitude)
        ) { addressItem ->
            //set current location here
            fragment.lifecycleScope.launchWhenResumed {
                // Latitude and longitude come from the requested latLng, not from the lookup
                // result. Only the names, address and city fields are taken from addressItem.
                val listAddresItem = ListAddressItem(
                    title_address = addressItem.title_address,
                    address = addressItem.address,
                    latitude = latLng.latitude.toString(),
                    longitude = latLng.longitude.toString(),
                    nama_kota = addressItem.nama_kota,
                    id_kota = addressItem.id_kota,
                    is_location_origin = true
                )
                // The first argument is fixed true and is_location_origin is true, so this path
                // sets only the origin.
                fragment.apiHelper.setLocationRide(true, listAddresItem)

                // Waits 300 ms after storing the origin before refreshing the texts and hiding the
                // live-location control.
                delay(300)
                fragment.refreshFieldTexts()
                fragment.updateLiveLocationVisibility(false)
            }
        }
    }
}
