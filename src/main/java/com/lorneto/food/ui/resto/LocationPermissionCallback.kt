/*
 * Runs after the location permission check. Only when permission is granted does it fetch the
 * current position and hand it to LocalityLookupCallback; a denial does nothing.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.RouteMap

internal class LocationPermissionCallback(
    private val activity: BaseActivity,
    private val fragment: RestoBaseFragment,
    private val index: Int,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            RouteMap.getNowLocation(
                activity,
                LocalityLookupCallback(fragment, activity, index),
            )
        }
    }
}
