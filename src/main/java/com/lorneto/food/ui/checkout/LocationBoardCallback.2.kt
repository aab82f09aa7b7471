package com.lorneto.food.ui.checkout

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.RouteMap
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.R

/**
 * Fetches the current location when access is granted, otherwise opens the
 * location board screen.
 */
internal class LocationBoardCallback(
    private val activity: BaseActivity,
    private val fragment: CheckoutDetailFragment
) : (Boolean) -> Unit {

    private fun onBoardLocationChecked(access: Boolean) {
        if (access) {
            // The found location reaches the fragment through NowLocationCallback, the same
            // onLatLngConfirmed path used for saved addresses.
            RouteMap.getNowLocation(activity, NowLocationCallback(fragment, activity))
        } else {
            try {
                // Inclusive popUpTo drops the checkout screen, so leaving the location board does
                // not return here.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.checkoutDetailFragment, true)
                    .build()
                val uri = Uri.parse("android-app://com.selrizo.lorneto/location_board")
                val request = NavDeepLinkRequest.Builder
                    .fromUri(uri)
                    .build()
                fragment.findNavController().navigate(request, navOptions)
            } catch (e: Exception) {
                // Navigation errors are logged and reported, not rethrown.
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun invoke(p1: Boolean) { onBoardLocationChecked(p1) }
}
