/*
 * Handles the answer to a location permission request by reverse-looking-up the stored periodic
 * location, then passing the stored origin item, intent and navigation query to a
 * LocationListCallback.
 */
package com.lorneto.food.ui.resto

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.model.LatLng

class AddressLookupCallback(
    private val fragment: RestoFragment,
    private val activity: FragmentActivity,
    private val intent: Intent,
    private val query: String,
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        val periodic = fragment.apiHelper.dataLocationPeriodic
        val origin = fragment.apiHelper.dataLocationOrigin
        // The periodic value is read as latitude and longitude, in that order, separated by a
        // comma.
        val levelOne = periodic.split(",")
        val latitude = levelOne[0]
        val longitude = levelOne[1]
        fragment.apiHelper.getAddrByLatLon(
            activity,
            true,
            fragment.apiHelper.dataUser.id_user.toInt(),
            LatLng(latitude.toDouble(), longitude.toDouble()),
            LocationListCallback(fragment, origin, intent, query),
        )
    }
}
