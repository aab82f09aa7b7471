package com.lorneto.food.ui.food

import android.app.Activity
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.GeocoderHelper
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem

/**
 * Stores the chosen address, its coordinates and the city resolved from those coordinates.
 */
suspend fun saveLocationCoroutine(activity: Activity, selectedLocation: ListAddressItem) {
    val location = selectedLocation.address
    val latitude = selectedLocation.latitude.toDouble()
    val longitude = selectedLocation.longitude.toDouble()
    val detailLocation = GeocoderHelper.getCity(
        activity,
        selectedLocation.latitude.toDouble(),
        selectedLocation.longitude.toDouble()
    )
    // The geocoded detailLocation is stored together with the raw address text.
    DataStoreHelper.setLocation(activity, location, latitude, longitude, detailLocation)
}
