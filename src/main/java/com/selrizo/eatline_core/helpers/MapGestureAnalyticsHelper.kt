/*
 * Turns map camera events into "eatline_map_gesture" analytics events for one page. onStartMove
 * marks a gesture when its reason is 1. processAnalytics then compares the new zoom with the
 * previous one to report zoom-out, zoom-in or move, and clears the flag so each gesture is
 * reported once.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context

class MapGestureAnalyticsHelper {
    var lastZoom = 0.0f
    var gestureStarted = false
    var pageName = ""
    var context : Context? = null

    /**
     * With this constructor pageName stays blank, so processAnalytics does nothing.
     */
    constructor()

    constructor(context: Context, pageName: String) : this() {
        this.context = context
        this.pageName = pageName
    }

    fun trackStatus(status: String) {
        context?.let {
            FirebaseHelper.sendAnalyticsEvent(
                it, "eatline_map_gesture", mapOf(
                    "page" to pageName,
                    "status" to status
                )
            )
        }
    }

    fun processAnalytics(localCurrentZoom: Float) {
        if (pageName.isNotBlank()) {
            if (gestureStarted) {
                gestureStarted = false
                // E.g. lastZoom 12.0 and current zoom 14.5 report map_zoomed_in; equal values
                // report map_moved.
                if (lastZoom > localCurrentZoom) {
                    trackStatus("map_zoomed_out")
                } else if (lastZoom < localCurrentZoom) {
                    trackStatus("map_zoomed_in")
                } else {
                    trackStatus("map_moved")
                }
            }
            // Updated even when no gesture was flagged, so the next comparison uses the latest
            // zoom.
            lastZoom = localCurrentZoom
        }
    }

    fun onStartMove(reason: Int) {
        // only a move with reason 1 starts a tracked gesture; others leave the flag as it is
        if (reason == 1) {
            gestureStarted = true
        }
    }
}
