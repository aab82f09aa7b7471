/*
 * Acts on the user's answer about a saved address. If the user accepts, or if
 * apiHelper.isCheckLocation equals "1", the item's coordinates go to the fragment. Otherwise the
 * chosen-location deep link opens and checkout is removed from the back stack.
 */
package com.lorneto.food.ui.checkout

import android.app.Activity
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.R

class LocationChosenCallback(
    private val fragment: CheckoutDetailFragment,
    private val activity: Activity,
    private val item: ListAddressItem
) : (Boolean) -> Unit {

    override fun invoke(isAcceptChoosenLocation: Boolean) {
        if (isAcceptChoosenLocation) {
            fragment.onLatLngSelected(activity, LatLng(item.latitude.toDouble(), item.longitude.toDouble()))
        } else if (fragment.apiHelper.isCheckLocation == "1") {
            fragment.onLatLngSelected(activity, LatLng(item.latitude.toDouble(), item.longitude.toDouble()))
        } else {
            try {
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.checkoutDetailFragment, true).build()
                fragment.findNavController().navigate(
                    NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/location_choosen".toUri()).build(),
                    navOptions
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
