/*
 * Handles a location permission result. When granted, getNowLocation resolves the current position
 * and hands it to NowLocationCallback, which opens that location on the fragment. When denied, it
 * navigates to the location board by deep link and pops the checkout fragment off the back stack.
 */
package com.lorneto.shop.ui

import android.app.Activity
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.utils.RouteMap.getNowLocation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.shop.R

internal class LocationBoardCallback(
    private val activity: Activity,
    private val fragment: ShopCheckoutFreeInputFragment
) : (Boolean) -> Unit {

    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            getNowLocation(activity, NowLocationCallback(fragment, activity))
        } else {
            try {
                // setPopUpTo with inclusive true removes shopCheckoutFreeInputFragment itself, so
                // Back from the board does not return to checkout.
                val navOptions =
                    NavOptions.Builder().setPopUpTo(R.id.shopCheckoutFreeInputFragment, true)
                        .build()
                val deepLink =
                    "android-app://com.selrizo.lorneto/location_board"
                val request = NavDeepLinkRequest.Builder
                    .fromUri(deepLink.toUri())
                    .build()

                fragment.findNavController()
                    .navigate(
                        request,
                        navOptions
                    )
            } catch (e: Exception) {
                // A navigation failure is printed and reported to Crashlytics instead of crashing,
                // and the user stays on the current screen.
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
