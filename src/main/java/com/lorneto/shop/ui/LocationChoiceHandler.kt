/*
 * Handles the choice of a saved address. When stepUp is true, or apiHelper.isCheckLocation is "1",
 * it parses the address's latitude and longitude strings to doubles and passes them to
 * onLocationSelected. Otherwise it deep-links to the location-choosing screen and pops checkout
 * off the back stack.
 */
package com.lorneto.shop.ui

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.shop.R

internal class LocationChoiceHandler(
    private val fragment: ShopCheckoutFreeInputFragment,
    private val activity: BaseActivity,
    private val item: ListAddressItem
) : (Boolean) -> Unit {
    override fun invoke(stepUp: Boolean) {
        // stepUp skips the isCheckLocation test; both paths make the same onLocationSelected call.
        if (stepUp) {
            fragment.onLocationSelected(
                activity,
                LatLng(item.latitude.toDouble(), item.longitude.toDouble())
            )
            return
        }

        if (fragment.apiHelper.isCheckLocation == "1") {
            fragment.onLocationSelected(
                activity,
                LatLng(item.latitude.toDouble(), item.longitude.toDouble())
            )
        } else {
            try {
                // An inclusive pop to the checkout fragment removes checkout itself, so Back from
                // the chosen-location screen does not return to it.
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.shopCheckoutFreeInputFragment, true)
                    .build()
                val uri = "android-app://com.selrizo.lorneto/location_choosen".toUri()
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
