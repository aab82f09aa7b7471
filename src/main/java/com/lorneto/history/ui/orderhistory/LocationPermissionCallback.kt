/*
 * Continues after a location permission request. If permission is granted, it fetches the current
 * location through RouteMap with LatLngPickHandler; if it is denied, it deep-links to the location
 * board screen.
 */
package com.lorneto.history.ui.orderhistory

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.RouteMap
import com.lorneto.history.R

internal class LocationPermissionCallback(
    private val activity: BaseActivity,
    private val fragment: OrderHistoryFragment
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            RouteMap.getNowLocation(activity, LatLngPickHandler(fragment, activity))
        } else {
            // Popping up to navigation_history inclusively removes the history screen from the
            // back stack, so going back from the location board does not return here.
            val navOpts = NavOptions.Builder().setPopUpTo(R.id.navigation_history, inclusive = true).build()
            val deep = NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/location_board".toUri()).build()
            fragment.findNavController().navigate(deep, navOpts)
        }
    }
}
