/*
 * Callback for a location-permission result. When permission is granted, it asks RouteMap for the
 * current location and hands the result to a NowLocationHandler carrying the three flags. When it
 * is denied, it navigates to the location board screen. The flags are only forwarded and never
 * read here.
 */
package com.selrizo.lorneto.ui.home

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.navigateSafeById

// Fetches the current location when permission is granted, else opens the location board
class LocationPermissionHandler(
    private val activity: BaseActivity,
    private val fragment: HomeFragment,
    private val flagWebTrackCourier: Boolean,
    private val flagEcommerceMart: Boolean,
    private val flagEcommerceMartSelected: Boolean,
) : (Boolean) -> Unit {
    override fun invoke(isPermissionOn: Boolean) {
        if (isPermissionOn) {
            RouteMap.run {
                getNowLocation(
                    activity,
                    NowLocationHandler(
                        fragment,
                        activity,
                        flagWebTrackCourier,
                        flagEcommerceMart,
                        flagEcommerceMartSelected,
                    ),
                )
            }
        } else {
            // Popping up to the home destination inclusively removes home from the back stack, so
            // going back from the location board does not return to it.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.navigation_home, true)
                .build()
            fragment.findNavController().navigateSafeById(
                R.id.action_global_to_locationBoardFragment, null, navOptions,
            )
        }
    }
}
