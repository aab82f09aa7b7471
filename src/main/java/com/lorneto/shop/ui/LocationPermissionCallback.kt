/*
 * Handles the permission result for a saved address item. When permission is granted, or when
 * apiHelper.isCheckLocation is "1", it opens the item's coordinates on the fragment. Otherwise it
 * navigates to the location chooser deep link and pops the checkout fragment off the back stack.
 */
package com.lorneto.shop.ui

import android.app.Activity
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.shop.R

internal class LocationPermissionCallback(
    private val fragment: ShopCheckoutFreeInputFragment,
    private val activity: Activity,
    private val item: ListAddressItem
) : (Boolean) -> Unit {

    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            // The coordinates come from the stored address item, not from the device position.
            fragment.openLocation(
                activity,
                LatLng(item.latitude.toDouble(), item.longitude.toDouble()),
            )
        } else {
            // A denied permission still opens the location when isCheckLocation equals "1"; both
            // open calls then use the same stored coordinates.
            if (fragment.apiHelper.isCheckLocation == "1") {
                fragment.openLocation(
                    activity,
                    LatLng(item.latitude.toDouble(), item.longitude.toDouble()),
                )
            } else {
                try {
                    // Popping up to and including shopCheckoutFreeInputFragment means Back from
                    // the chooser skips the checkout screen.
                    val navOptions =
                        NavOptions.Builder().setPopUpTo(R.id.shopCheckoutFreeInputFragment, true)
                            .build()
                    val deepLink =
                        "android-app://com.selrizo.lorneto/location_choosen"
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(deepLink.toUri())
                        .build()
                    fragment.findNavController().navigate(
                        request,
                        navOptions
                    )
                } catch (e: Exception) {
                    // A navigation failure is printed and sent to Crashlytics, and no navigation
                    // happens.
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
}
