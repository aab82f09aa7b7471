package com.selrizo.lorneto.core.helper

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.selrizo.lorneto.core.utils.Device

/**
 * Logs what the user does with a map on pageName: a drag or zoom started by a gesture is reported
 * once the camera settles, and a tap is reported with its place.
 */
class MapGestureAnalyticsHelper(
    private val context: Context,
    private val pageName: String,
    private val apiHelper: ApiHelper
) {
    private var lastZoom = 0f
    private var gestureStarted = false

    private fun track(status: String, extra: Map<String, String> = emptyMap()) {
        FirebaseHelper.sendLogEventMap(context, apiHelper, "user_map_gesture", Device.getDeviceInfoMap(context).apply {
            put("page", pageName)
            put("status", status)
            putAll(extra)
        })
    }

    /**
     * reason is the camera-move reason; only REASON_GESTURE (1) starts a tracked gesture.
     */
    fun onStartMove(reason: Int) {
        if (reason == 1) gestureStarted = true
    }

    /**
     * Called when the camera stops, with its zoom.
     */
    fun processAnalytics(currentZoom: Float) {
        if (pageName.isBlank()) return
        if (gestureStarted) {
            gestureStarted = false
            track(
                when {
                    lastZoom > currentZoom -> "map_zoomed_out"
                    lastZoom < currentZoom -> "map_zoomed_in"
                    else -> "map_moved"
                }
            )
        }
        lastZoom = currentZoom
    }

    fun onTap(place: String, latLng: LatLng) {
        if (pageName.isBlank()) return
        track("map_tapped", mapOf("place" to place, "location" to "${latLng.latitude},${latLng.longitude}"))
    }
}
