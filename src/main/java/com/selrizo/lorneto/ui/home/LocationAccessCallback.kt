/*
 * Handles the result of a location-access check. With access, it fetches the current location
 * through RouteMap and passes the result to a NowLocationCallback. Without access, it sends the
 * user to the location board screen.
 */
package com.selrizo.lorneto.ui.home

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.navigateSafeById

class LocationAccessCallback(private val activity: BaseActivity, private val fragment: HomeFragment) :
    (Boolean) -> Unit {
    override fun invoke(isAccessLoc: Boolean) {
        if (isAccessLoc) {
            RouteMap.getNowLocation(activity, NowLocationCallback(fragment, activity))
        } else {
            // Pops home inclusively, so home does not stay beneath the location board.
            val navOpt =
                NavOptions.Builder().setPopUpTo(R.id.navigation_home, true, false).build()

            fragment.findNavController().navigateSafeById(
                R.id.action_global_to_locationBoardFragment,
                null,
                navOptions = navOpt
            )
        }
    }
}
