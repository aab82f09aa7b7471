/*
 * Moves a car marker across a GoogleMap and draws its route as polylines. startcarAnimation posts
 * to the UI thread. There, runCarAnimation either drops the marker straight onto the first
 * position or runs a linear ValueAnimator whose frames call updateCarPosition. previousPosition
 * and currentPosition are shared between calls: each animated call shifts current into previous,
 * and every frame interpolates between the two. Calls must therefore go through one instance in
 * order. Helpers also fit the camera to a set of markers, interpolate across the 180th meridian
 * and compute a compass bearing.
 */
package com.selrizo.lorneto.core.helper

import android.animation.ValueAnimator
import android.app.Activity
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.intuit.sdp.R
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class CarMoveAnimHelper {

    /**
     * Start of the segment being animated. It stays null until the first runCarAnimation call, and
     * that null is what makes the first call jump instead of animate.
     */
    var previousPosition: LatLng? = null
    var currentPosition: LatLng? = null

    /**
     * Holds the first point of the latest non-empty route list and stays at (0,0) until one
     * arrives.
     */
    var firstPoint: LatLng = LatLng(0.0, 0.0)

    /**
     * @param duration animation duration
     * @param to final position
     */
    private fun runCarAnimation(duration: Int, to: LatLng, from: LatLng, points: List<LatLng>,
                                polygonOptions: PolylineOptions, activitys: Activity, map: GoogleMap?, options: PolylineOptions, car_marker: Marker?, callback: GoogleMap.CancelableCallback?) {
        // Duration in milliseconds, raised to at least 3000: 1200 becomes 3000, while 5000 is
        // kept. Only the animated branch uses it.
        var actual = duration
        // Enforce a minimum animation duration
        if (actual < 3000) actual = 3000

        // First position: place the marker directly without animating
        if (previousPosition == null) {
            previousPosition = to
            currentPosition = previousPosition
            car_marker?.position = to
            car_marker?.setAnchor(0.5f, 0.5f)
            // Centres on the destination at the current zoom, rotated by the bearing from 'from'
            // to 'to', over 3000 ms.
            map?.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(to)
                    .bearing(bearingBetweenLocations(from, to).toFloat())
                    .zoom(map.cameraPosition.zoom)
                    .build()), 3000, null)
        } else {
            // Change marker position
            previousPosition = currentPosition
            currentPosition = to

            // Animate marker with a linear interpolator
            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            valueAnimator.duration = actual.toLong()
            valueAnimator.interpolator = LinearInterpolator()

            valueAnimator.addUpdateListener { valueAnimator1 ->
                updateCarPosition(car_marker, map, from, callback, valueAnimator1)
            }
            // With an empty list the animator is never started, so the marker stays put. Both
            // PolylineOptions are appended to with addAll, so reusing the same objects across
            // calls accumulates points.
            if (points.size > 0) {
                valueAnimator.start()
                firstPoint = points[0]

                polygonOptions.addAll(points)
                polygonOptions.width(activitys.resources.getDimensionPixelSize(R.dimen._4sdp).toFloat())
                polygonOptions.color(ContextCompat.getColor(activitys, com.selrizo.lorneto.core.R.color.p_50))
                if (map != null) {
                    map.addPolyline(polygonOptions)
                }
                options.width(activitys.resources.getDimensionPixelSize(R.dimen._4sdp).toFloat())
                options.color(ContextCompat.getColor(activitys, com.selrizo.lorneto.core.R.color.p_50))
                options.addAll(points)
                if (map != null) {
                    map.addPolyline(options)
                }
            } else {
                // points is empty in this branch, so firstPoint keeps its earlier value.
                firstPoint = points.firstOrNull() ?: firstPoint

                options.addAll(points)
                options.width(activitys.resources.getDimensionPixelSize(R.dimen._4sdp).toFloat())
                options.color(ContextCompat.getColor(activitys, com.selrizo.lorneto.core.R.color.p_50))
                if (map != null) {
                    map.addPolyline(options)
                }
            }

        }
    }

    /**
     * Called on every animator frame. Fraction f gives previous + f × (current − previous) per
     * coordinate, so f = 0.25 is a quarter of the way. This is a plain average with no meridian
     * wrapping. The camera targets markerPosition (the route's from point), not the moving marker,
     * at zoom 16 with the bearing from previous to that point. It is re-animated each frame and
     * passes callback every time.
     */
    private fun updateCarPosition(
        car_marker: Marker?,
        map: GoogleMap?,
        markerPosition: LatLng,
        callback: GoogleMap.CancelableCallback?,
        valueAnimator1: ValueAnimator
    ) {
        val startPosition = valueAnimator1.animatedFraction
        currentPosition?.let { current ->
            previousPosition?.let { previous ->
                // Calculate intermediate position
                val lng = current.longitude * startPosition + previous.longitude * (1 - startPosition)
                val lat = current.latitude * startPosition + previous.latitude * (1 - startPosition)
                val newPos = LatLng(lat, lng)

                car_marker?.position = newPos
                car_marker?.setAnchor(0.5f, 0.5f)
                map?.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(markerPosition)
                        .bearing(bearingBetweenLocations(previous, markerPosition).toFloat())
                        .zoom(16f)
                        .build()), 3000, callback)
            }
        }
    }

    /**
     * An empty list does nothing. Otherwise every marker position is fitted with 50 px padding
     * over 4000 ms.
     */
    fun fixZoomForMarkers(googleMap: GoogleMap, markers: List<Marker>){
        if(markers.isNotEmpty()) {
            val builder = LatLngBounds.Builder()
            for (m in markers) {
                builder.include(m.position)
            }
            val bounds = builder.build()
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50), 4000,
                null)
        }
    }

    /**
     * Hops to the UI thread, where the animator and map objects are used. startPosition becomes
     * 'from' and endPosition becomes 'to'.
     */
    fun startcarAnimation(activity: Activity, list: List<LatLng>, options: PolylineOptions, polygonOptions: PolylineOptions, carMarker: Marker?, googleMap: GoogleMap?, startPosition: LatLng, endPosition: LatLng, duration: Int, callback: GoogleMap.CancelableCallback? = null) {
        activity.runOnUiThread {
            runCarAnimation(
                duration,
                endPosition, startPosition, list, polygonOptions, activity, googleMap, options, carMarker, callback
            )
        }
    }

    interface LatLngInterpolatorNew {

        fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

        class LinearFixed : LatLngInterpolatorNew {

            /**
             * Latitude is interpolated directly. A longitude gap over 180° is shortened by 360°:
             * from 170 to −170 gives a delta of −340, which becomes +20, so fraction 0.5 yields
             * 180 instead of 0.
             */
            override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
                val lat = (b.latitude - a.latitude) * fraction + a.latitude
                var lngDelta = b.longitude - a.longitude

                // Take the shortest path across the 180th longitude.
                if (Math.abs(lngDelta) > 180) {
                    lngDelta -= Math.signum(lngDelta) * 360
                }
                val lng = lngDelta * fraction + a.longitude
                return LatLng(lat, lng)
            }
        }
    }

    companion object {
        /**
         * Bearing between two points for rotating animation of the car image
         */
        fun bearingBetweenLocations(latLng1: LatLng, latLng2: LatLng): Double {
            val PI = 3.14159
            val lat1 = latLng1.latitude * PI / 180
            val long1 = latLng1.longitude * PI / 180
            val lat2 = latLng2.latitude * PI / 180
            val long2 = latLng2.longitude * PI / 180

            val dLon = long2 - long1

            val y = sin(dLon) * cos(lat2)
            val x = cos(lat1) * sin(lat2) - (sin(lat1)
                    * cos(lat2) * cos(dLon))

            var brng = atan2(y, x)

            brng = Math.toDegrees(brng)
            brng = (brng + 360) % 360

            return brng
        }
    }
}
