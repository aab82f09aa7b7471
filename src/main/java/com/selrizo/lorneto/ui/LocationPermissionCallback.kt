/*
 * Handles the result of a location permission request for MainActivity. If it is granted, the
 * current position is resolved through the API helper for the given location type and saved on the
 * activity. If it is denied, the user is sent to the location board screen.
 */
package com.selrizo.lorneto.ui

import androidx.navigation.NavDeepLinkBuilder
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.utils.RouteMap

class LocationPermissionCallback(private val activity: MainActivity, private val locationType: Int) :
    (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            RouteMap.getNowLocation(activity) { latLng ->
                activity.apiHelper.getLocalityLocation(
                    activity,
                    false,
                    locationType,
                    latLng
                ) { it ->
                    activity.saveLocation(it)
                }
            }
        } else {
            // The location board opens by sending a PendingIntent to MainActivity through the home
            // navigation graph.
            NavDeepLinkBuilder(activity)
                .setComponentName(MainActivity::class.java)
                .setGraph(R.navigation.mobile_nav_home)
                .setDestination(R.id.locationBoardFragment)
                .createPendingIntent()
                .send()
        }
    }
}
