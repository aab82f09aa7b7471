/*
 * Draws nearby drivers on a GoogleMap from a nearby-driver response and frames the camera around
 * them. Invoking the object calls showNearbyDrivers. Only a code equal to RC().SUCCESS with a
 * non-null response is drawn; any other code does nothing. Each driver gets one marker, and the
 * bounds gathered from all markers are applied through moveCameraToBounds once the map reports it
 * has loaded.
 */
package com.lorneto.ride.ui.subscribe

import android.app.Activity
import com.selrizo.lorneto.core.data.response.lorneto.CreateNearByDriverResponse
import com.selrizo.lorneto.core.utils.Imagery
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Transport
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.lorneto.ride.R

class NearDriverMapCallback(
    private val transportType: Int,
    private val activity: Activity,
    private val map: GoogleMap
) : (CreateNearByDriverResponse?, Int) -> Unit {
    override fun invoke(response: CreateNearByDriverResponse?, responseCode: Int) {
        showNearbyDrivers(response, responseCode)
    }

    fun showNearbyDrivers(response: CreateNearByDriverResponse?, responseCode: Int) {
        when (responseCode) {
            RC().SUCCESS -> {
                response?.run {
                    val builder = LatLngBounds.Builder()
                    // One icon serves the whole batch: car transport gets the car drawable, and
                    // every other type gets the riding one.
                    val vehicleIcon =
                        when (transportType) {
                            Transport.CAR.value ->
                                R.drawable.ic_car_driving
                            else ->
                                R.drawable.ic_driver_riding
                        }
                    data.driver.forEach {
                        val latLng = LatLng(it.latitude.toDouble(), it.longitude.toDouble())
                        // Rotation is random in the range 0 to 350 degrees per marker, so it does
                        // not reflect any heading from the response.
                        val marker = MarkerOptions()
                            .position(latLng)
                            .rotation((Math.random() * 350).toFloat())
                            .icon(
                                Imagery.bitmapDescriptorFromVector(
                                    activity,
                                    vehicleIcon
                                )
                            )
                        // Every driver position widens the bounds that the camera later fits.
                        builder.include(latLng)
                        map.addMarker(marker)
                    }

                    // Bounds cannot be built without any included point
                    if (data.driver.isEmpty()) return@run

                    val bounds = builder.build()
                    val screenHeight = activity.resources.displayMetrics.heightPixels
                    // The camera move waits for the map-loaded callback because newLatLngBounds
                    // needs the map to be laid out first.
                    map.setOnMapLoadedCallback(GoogleMap.OnMapLoadedCallback {
                        moveCameraToBounds(bounds, map, screenHeight)
                    })
                }
            }

            else -> {}
        }
    }

    private fun moveCameraToBounds(bounds: LatLngBounds, map: GoogleMap, screenHeight: Int) {
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100)
        // Bottom padding is 40% of the screen height, so a 2000 px tall screen gives 800 px. The
        // fitted drivers then sit in the upper part of the map, with 100 px on the other sides.
        val offset = (screenHeight * 0.4).toInt()
        // Padding is set before moveCamera so the bounds, plus their own 100 px margin, fit inside
        // the padded area.
        map.setPadding(100, 100, 100, offset)
        map.moveCamera(cameraUpdate)
    }
}
