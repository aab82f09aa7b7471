/*
 * After the location permission request returns, reads apiHelper's last periodic location as a
 * "lat,lng" string, shows loading and asks apiHelper to reverse-geocode it, with
 * AddressResolvedHandler receiving the address.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.google.android.gms.maps.model.LatLng

class LocationPermissionCallback(
    private val fragment: OrderDetailCarFragment,
    private val activity: Activity,
    private val rutes: List<RutePerjalananItem>,
) : (Boolean)->Unit{

    override fun invoke(isGranted: Boolean) {
        val latLon = fragment.apiHelper.dataLocationPeriodic.split(",")
        val lat = latLon[0]
        val lon = latLon[1]
        fragment.showLoading()
        fragment.apiHelper.getAddrByLatLon(
            activity, false, fragment.apiHelper.dataUser.id_user.toInt(),
            LatLng(lat.toDouble(),lon.toDouble()),
            AddressResolvedHandler(
                fragment, rutes
            )
        )
    }
}
