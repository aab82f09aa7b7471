/*
 * Saves a picked point as a ride location and then opens the fragment's search list with it.
 * saveLocation builds a ListAddressItem from the constructor values, stores it through apiHelper,
 * waits 300 ms, logs it as JSON and calls showSearchList.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.utils.toJson
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SaveLocationCoroutine(
    private val lng: LatLng,
    private val placeId: String,
    private val address: String,
    private val titleAddress: String,
    private val cityName: String,
    private val regionName: String,
    private val idKota: Int,
    private val fragment: RideFragment
) {

    suspend fun saveLocation(scope: CoroutineScope) {
        // Coordinates are passed on as Double strings, e.g. -6.2 becomes "-6.2".
        val lat = lng.latitude.toString()
        val long = lng.longitude.toString()
        val data = ListAddressItem(0, placeId, address, titleAddress, lat, long, cityName, regionName, idKota, true)
        fragment.apiHelper.setLocationRide(true, data)
        // delay suspends without blocking; if the caller's coroutine is cancelled here,
        // showSearchList is never reached.
        delay(300)
        scope.logError("COABNNNN ${data.toJson()}")
        fragment.showSearchList(lat, long, data.toJson())
    }

}
