/*
 * Handles the location-permission result when a stored address with coordinates exists. It either
 * loads addresses near that stored position or sends the user to pick a location. Both address
 * paths convert the stored item's latitude and longitude to doubles and pass them to
 * fetchAddressList.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.google.android.gms.maps.model.LatLng

class LocationPermissionResult(
    private val fragment: OrderDetailShopFragment,
    private val activity: Activity,
    private val item: ListAddressItem
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        // p1 is the granted flag from the permission check; even when permission is granted, the
        // stored address is used, not the live position.
        if (p1) {
            // Get the lat and lng coordinates from last selected address
            val latLng = LatLng(
                item.latitude.toDouble(),
                item.longitude.toDouble()
            )
            fragment.fetchAddressList(activity, latLng)
        } else {
            // Without location permission, use the stored address only when isCheckLocation is "1"
            if (fragment.apiHelper.isCheckLocation == "1") {
                fragment.fetchAddressList(
                    activity, LatLng(
                        item.latitude.toDouble(),
                        item.longitude.toDouble()
                    )
                )
            } else {
                // Otherwise navigate to location chooser fragment
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(
                        R.id.orderDetailShopFragment,
                        true
                    )
                    .build()
                fragment.findNavController().navigate(
                    R.id.action_global_to_locationChoosenFragment,
                    null,
                    navOptions
                )
            }
        }
    }
}
