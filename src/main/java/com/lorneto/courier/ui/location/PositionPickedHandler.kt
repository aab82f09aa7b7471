/*
 * Handles a map position pick by reverse-geocoding it through the API helper, without an overlay
 * and for the given user. The resulting address goes to NowAddressBinder.
 */
package com.lorneto.courier.ui.location

import android.app.Activity
import com.google.android.gms.maps.model.LatLng

class PositionPickedHandler(
    private val fragment: LocationChangeFragment,
    private val activity: Activity,
    private val userId: Int,
) : (LatLng) -> Unit {

    fun onPositionPicked(position: LatLng) {
        // The sender record is read once, when the position is picked, and carried through the
        // binder into the live-location save.
        val courierData = fragment.apiHelper.dataLocationSender
        fragment.apiHelper.getLocalityLocation(
            context = activity,
            withOverlay = false,
            userId = userId,
            latLng = LatLng(
                position.latitude,
                position.longitude
            ),
            callback = NowAddressBinder(
                fragment = fragment,
                lng = position,
                courier = courierData
            )
        )
    }

    override fun invoke(p1: LatLng) {
        onPositionPicked(position = p1)
    }
}
