/*
 * Starts the chain that asks for location permission through PermissionHelper and hands the result
 * to LocationPermissionCallback, carrying the fragment and route stops that the later steps need.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.helper.PermissionHelper

class LocationPermissionRequester(
    private val activity: Activity,
    private val fragment: OrderDetailCarFragment,
    private val rutes: List<RutePerjalananItem>,
) : ()->Unit{

    override fun invoke() {
        requestLocationPermission()
    }

    fun requestLocationPermission(){
        PermissionHelper(activity).requestLocationPermissions(
            LocationPermissionCallback(fragment, activity, rutes)
        )
    }

}
