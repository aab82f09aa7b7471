/*
 * Reacts to a map point by logging it and asking apiHelper to resolve the point's locality. A
 * LocationPickHandler bound to the same point and courier is the callback, so the resolved address
 * ends up stored as that courier's location.
 */
package com.selrizo.lorneto.ui

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

class MapReadyHandler(
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val localityType: Int,
    private val courier: DataItemCourier
) : (LatLng) -> Unit {

    override fun invoke(latLon: LatLng) {
        requestLocality(latLon)
    }

    fun requestLocality(latLon: LatLng) {
        scope.logError("actionOnMapReady | getNowLocation")
            // The lookup gets a fresh LatLng with the same coordinates, while the handler keeps
            // the original point.
            activity.apiHelper.getLocalityLocation(activity, false, localityType,
            LatLng(latLon.latitude, latLon.longitude),
            LocationPickHandler(latLon, courier, activity)
        )
    }

}
