package com.lorneto.food.ui.checkout

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.R

/**
 * Uses the address item's coordinates, or opens the location chooser when they
 * cannot be used.
 */
internal class LocationChosenCallback(
    private val fragment: CheckoutDetailFragment,
    private val activity: BaseActivity,
    private val item: ListAddressItem
) : (Boolean) -> Unit {

    private fun onLocationChosen(chosen: Boolean) {
        if (chosen) {
            fragment.onLatLngConfirmed(
                activity,
                LatLng(item.latitude.toDouble(), item.longitude.toDouble())
            )
        } else {
            // Even when chosen is false, a getIsCheckLocation() value of "1" still uses the item's
            // coordinates. Any other value opens the chooser.
            if (fragment.apiHelper.getIsCheckLocation() == "1") {
                fragment.onLatLngConfirmed(
                    activity,
                    LatLng(item.latitude.toDouble(), item.longitude.toDouble())
                )
            } else {
                try {
                    // popUpTo with inclusive true removes the checkout screen from the back stack,
                    // so going back from the chooser does not return here.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.checkoutDetailFragment, true)
                        .build()
                    val uri = Uri.parse("android-app://com.selrizo.lorneto/location_choosen")
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(uri)
                        .build()
                    fragment.findNavController().navigate(request, navOptions)
                } catch (e: Exception) {
                    // A failed navigation is printed and reported to Crashlytics, not rethrown, so
                    // the user stays on checkout.
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    override fun invoke(p1: Boolean) { onLocationChosen(p1) }
}
