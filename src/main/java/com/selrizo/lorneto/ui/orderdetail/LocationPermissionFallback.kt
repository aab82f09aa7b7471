/*
 * Handles the location-permission result when no usable stored location exists, and takes the
 * granted flag as its argument.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.utils.RouteMap

class LocationPermissionFallback(
    private val activity: Activity,
    private val fragment: OrderDetailShopFragment
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            // Granted: the current position is requested and handed to LatLngHandler.
            RouteMap.getNowLocation(activity, LatLngHandler(fragment, activity))
        } else {
            // Denied: the order detail screen is popped inclusively, so back does not return to it
            // once the location board opens.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(
                    R.id.orderDetailShopFragment,
                    true
                )
                .build()
            fragment.findNavController().navigate(
                R.id.action_global_to_locationBoardFragment,
                null,
                navOptions
            )
        }
    }
}
