/*
 * Acts on a boolean outcome. True navigates by deep link to the full location list screen,
 * carrying the four constructor flags as query parameters. False opens the app settings through
 * the fragment.
 */
package com.lorneto.ride.ui

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.lorneto.ride.R

class NavigateOnToggleAction(
    private val isEdit: Boolean,
    private val isAddList: Boolean,
    private val isAddButton: Boolean,
    private val isLocationOrigin: Boolean,
    private val fragment: LocationFragment
) : Function1<Boolean, Unit> {
    override fun invoke(navigate: Boolean) {
        if (navigate) {
            // The back stack is popped to locationFragment, and it stays on the stack because
            // inclusive is false.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.locationFragment, false)
                .build()

            // Each flag is written as "true" or "false" in the query string.
            val deeplinkUri =
                "android-app://com.selrizo.lorneto/locationListAllFragment?isEdit=$isEdit&isAddList=$isAddList&isAddButton=$isAddButton&isLocationOrigin=$isLocationOrigin"
            val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(deeplinkUri)).build()
            // addLocation is set to false on the entry that is current before navigation, so the
            // flag sits on the screen being left.
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set("addLocation", false)
            fragment.findNavController().navigateSafeByDeeplink(request, navOptions)
        } else {
            fragment.openAppSettings()
        }
    }
}
