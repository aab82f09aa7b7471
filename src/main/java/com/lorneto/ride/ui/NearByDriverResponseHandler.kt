/*
 * Draws nearby drivers on a Google map and frames them. On a success code with a body, each driver
 * gets a marker and widens a bounds builder; once the map has loaded, the camera fits those
 * bounds. Any other response is ignored.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.response.lorneto.CreateNearByDriverResponse
import com.selrizo.lorneto.core.utils.Imagery
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.lorneto.ride.R
import com.lorneto.ride.isRides

class NearByDriverResponseHandler(
    private val type: Int,
    private val activity: Activity,
    private val googleMap: GoogleMap
) : (CreateNearByDriverResponse?, Int) -> Unit {

    override fun invoke(response: CreateNearByDriverResponse?, code: Int) = showDrivers(response, code)

    private fun showDrivers(response: CreateNearByDriverResponse?, code: Int) {
        when {
            code == RC().SUCCESS && response != null -> {
                val layoutBounds = LatLngBounds.Builder()
                // Icon is chosen once per response: the riding icon when isRides(type) is true,
                // otherwise the car icon.
                val drawable = if (isRides(type))
                    R.drawable.ic_driver_riding else R.drawable.ic_car_driving
                response.data.driver.forEach { item ->
                    val latLng = LatLng(item.latitude.toDouble(),item.longitude.toDouble())
                    // Rotation is Math.random() * 350, so a value in [0, 350) degrees; for example
                    // 0.5 gives 175.
                    val options = MarkerOptions()
                        .position(latLng)
                        .rotation((Math.random() * 350).toFloat())
                        .icon(Imagery.bitmapDescriptorFromVector(activity, drawable))
                    layoutBounds.include(latLng)
                    googleMap.addMarker(options)
                }
                // Bounds cannot be built without at least one point
                if (response.data.driver.isEmpty()) return
                val bounds = layoutBounds.build()
                val displayMetrics = activity.resources.displayMetrics
                val height = displayMetrics.heightPixels

                // Deferred to the map-loaded callback because a newLatLngBounds update that gives
                // padding but no size needs the map to have been laid out first.
                googleMap.setOnMapLoadedCallback { moveCameraToBounds(bounds, googleMap, height) }
            }
        }
    }

    private fun moveCameraToBounds(bounds: LatLngBounds, map: GoogleMap, heightPixels: Int) {
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100)
        // Bottom padding is 40% of screen height, e.g. 2000 px gives 800 px, keeping fitted
        // drivers in the upper part of the map; it is set before moveCamera so the update uses it.
        map.setPadding(100,100,100,(heightPixels * 0.4).toInt())
        map.moveCamera(cameraUpdate)
    }
}
