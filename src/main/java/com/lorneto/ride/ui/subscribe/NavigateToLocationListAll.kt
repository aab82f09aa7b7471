/*
 * Result callback: on true it deep-links to the location list screen, carrying four boolean flags
 * as query parameters; on false it opens the app settings.
 */
package com.lorneto.ride.ui.subscribe

import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.lorneto.ride.R

class NavigateToLocationListAll(
    private val isEdit: Boolean,
    private val isAddList: Boolean,
    private val isAddButton: Boolean,
    private val isLocationOrigin: Boolean,
    private val fragment: RideSubsLocationFragment
) : (Boolean) -> Unit {
    override fun invoke(isGoLookup: Boolean) {
        if (isGoLookup) {
            // Pops back to rideSubsLocationFragment but keeps it on the stack (inclusive false,
            // saveState false), so back returns to it.
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.rideSubsLocationFragment, false, false).build()
            // Booleans render as text, e.g.
            // isEdit=true&isAddList=false&isAddButton=false&isLocationOrigin=true.
            val uriFragment = "android-app://com.selrizo.lorneto/locationListAllFragment?isEdit=$isEdit&isAddList=$isAddList&isAddButton=$isAddButton&isLocationOrigin=$isLocationOrigin"
            val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(uriFragment)).build()
            // Sets addLocation to false on the current entry's saved state before navigating; if
            // there is no entry, this step is skipped.
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set("addLocation", false)
            fragment.findNavController().navigate(request, navOptions)
        } else fragment.openAppSettings()
    }
}
