/*
 * Acts on the user's answer to the current-location prompt. If the user accepts, RouteMap fetches
 * the device location and NowLocationCallback hands it to the fragment. If the user declines, the
 * location board deep link opens.
 */
package com.lorneto.food.ui.checkout

import android.app.Activity
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.utils.RouteMap
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.R

class LocationBoardCallback(
    private val activity: Activity,
    private val fragment: CheckoutDetailFragment
) : (Boolean) -> Unit {

    override fun invoke(isAcceptNowLocation: Boolean) {
        if (isAcceptNowLocation) {
            RouteMap.getNowLocation(activity, NowLocationCallback(fragment, activity))
        } else {
            try {
                // Popping up to checkoutDetailFragment inclusively removes checkout from the back
                // stack, so pressing back on the board does not return to it.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.checkoutDetailFragment, true).build()
                fragment.findNavController().navigate(
                    NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/location_board".toUri()).build(),
                    navOptions
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
