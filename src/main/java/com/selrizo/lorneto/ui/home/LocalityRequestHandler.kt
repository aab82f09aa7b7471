/*
 * Turns a coordinate into a locality lookup: each LatLng received goes to the fragment's
 * apiHelper.getLocalityLocation, and its result goes to a LocationResolvedHandler built with the
 * same fragment, source, activity and view.
 */
package com.selrizo.lorneto.ui.home

import android.widget.TextView
import com.selrizo.lorneto.core.base.BaseActivity
import com.google.android.gms.maps.model.LatLng

class LocalityRequestHandler(
    private val fragment: HomeFragment,
    private val activity: BaseActivity,
    private val localityType: Int,
    private val source: String,
    private val view: TextView
) : (LatLng) -> Unit {
    fun requestLocality(latLng: LatLng) {
        fragment.apiHelper.getLocalityLocation(
            activity,
            false,
            localityType,
            latLng,
            LocationResolvedHandler(fragment, source, activity, view)
        )
    }

    /**
     * Because of this, PermissionResultHandler can pass the instance straight to
     * RouteMap.getNowLocation as the LatLng callback.
     */
    override fun invoke(p1: LatLng) {
        requestLocality(p1)
    }
}
