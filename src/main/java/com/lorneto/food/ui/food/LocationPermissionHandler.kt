/*
 * Acts on the result of a location permission request. When the permission is granted, it asks
 * RouteMap for the current position and hands over a LocationPickCallback carrying the three
 * flags, which then loads addresses for that point. When it is denied, it opens the location board
 * by deep link, and any navigation exception is only recorded in Crashlytics.
 */
package com.lorneto.food.ui.food

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.RouteMap
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LocationPermissionHandler(
    private val activity: BaseActivity,
    private val fragment: FoodFragment,
    private val isEdit: Boolean,
    private val isAddList: Boolean,
    private val isAddButton: Boolean
) : Function1<Boolean, Unit> {

    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            RouteMap.getNowLocation(activity, LocationPickCallback(
                fragment = fragment,
                activity = activity,
                isEdit = isEdit,
                isAddList = isAddList,
                isAddButton = isAddButton
            ))
        } else {
            try {
                // Inclusive true removes foodFragment itself as well, so going back from the
                // location board does not return to it.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(com.lorneto.food.R.id.foodFragment, true)
                    .build()
                val request =
                    NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/location_board".toUri())
                        .build()
                fragment.findNavController().navigate(request, navOptions)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
