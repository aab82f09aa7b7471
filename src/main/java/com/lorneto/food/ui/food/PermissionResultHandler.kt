/*
 * Acts on the outcome of a location-permission check. When permission is granted, RouteMap fetches
 * the current position and hands it to LatLngHandler, which continues the chain to the address
 * lookup. When it is refused, the handler deep-links to the location_board route instead, and any
 * navigation exception is recorded to Crashlytics.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.utils.RouteMap
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.R

class PermissionResultHandler(
    private val activity: Activity,
    private val fragment: FoodFragment,
    private val requestType: Int
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            RouteMap.getNowLocation(activity, LatLngHandler(fragment, activity, requestType))
        } else {
            try {
                // Popping up to and including foodFragment takes this screen off the back stack,
                // so going back from the location board does not return here.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.foodFragment, true, false)
                    .build()
                val request = NavDeepLinkRequest.Builder
                    .fromUri("android-app://com.selrizo.lorneto/location_board".toUri())
                    .build()
                fragment.findNavController().navigate(request, navOptions)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
