/*
 * Takes a coordinate, logs a marker through the coroutine scope and asks the api helper for the
 * locality of that point; the answer goes to a SaveLocationCallback holding the same coordinate.
 */
package com.selrizo.lorneto.ui

import com.selrizo.lorneto.core.data.extensions.logError
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

class LocalityLocationCallback(
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val localityType: Int
) : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
        onLocationReady(latLng)
    }

    private fun onLocationReady(latLon: LatLng) {
        scope.logError("actionOnMapReady | getNowLocation")
        // A new LatLng built from the received point is sent to the lookup.
        activity.apiHelper.getLocalityLocation(
            activity, false,
            localityType,
            LatLng(latLon.latitude, latLon.longitude),
            SaveLocationCallback(latLon, activity)
        )
    }
}
