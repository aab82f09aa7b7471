/*
 * Chooses how the user supplies a location. When isSelectFromTheMap is true, it asks RouteMap for
 * the current position, which reaches the fragment through LatLngCallback. Otherwise it deep-links
 * to the location board and pops the checkout fragment. Navigation errors are recorded in
 * Crashlytics instead of propagating.
 */
package com.lorneto.shop.ui

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.RouteMap
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.shop.R

internal class NowLocationHandler(
    private val activity: BaseActivity,
    private val fragment: ShopCheckoutFreeInputFragment
) : (Boolean) -> Unit {

    override fun invoke(isSelectFromTheMap: Boolean) {
        if (isSelectFromTheMap) {
            RouteMap.getNowLocation(
                activity,
                LatLngCallback(fragment, activity)
            )
        } else {
            try {
                // The pop is inclusive, so checkout is removed as well and Back from the location
                // board skips it.
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.shopCheckoutFreeInputFragment, true)
                    .build()
                val uri = "android-app://com.selrizo.lorneto/location_board".toUri()
                val request = NavDeepLinkRequest.Builder
                    .fromUri(uri)
                    .build()
                fragment.findNavController().navigate(request, options)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
