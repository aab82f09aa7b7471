/*
 * Acts on a location-permission check result. When true, it gets the current position through
 * RouteMap.getNowLocation and hands it to a LocalityRequestHandler for a locality lookup.
 * Otherwise it navigates to the location board screen.
 */
package com.selrizo.lorneto.ui.home

import android.widget.TextView
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.navigateSafeById

class PermissionResultHandler(
    private val activity: BaseActivity,
    private val fragment: HomeFragment,
    private val localityType: Int,
    private val source: String,
    private val view: TextView
) : (Boolean) -> Unit {
    override fun invoke(isNoGps: Boolean) {
        if (isNoGps) {
            RouteMap.getNowLocation(activity, LocalityRequestHandler(fragment, activity, localityType, source, view))
        } else {
            // setPopUpTo(navigation_home, inclusive = true, saveState = false) removes the home
            // destination from the back stack before the location board opens, so going back does
            // not return to home.
            val opts = NavOptions.Builder()
                .setPopUpTo(R.id.navigation_home, true, false)
                .build()
            fragment.findNavController().navigateSafeById(R.id.action_global_to_locationBoardFragment, null, opts)
        }
    }
}
