/*
 * Handles a boolean result. True opens the location list screen through a deep link that carries
 * the three constructor flags, and false sends the user to the app settings through the fragment.
 */
package com.lorneto.ride.ui.subscribe

import androidx.navigation.fragment.findNavController
import com.lorneto.ride.R

class NavigateToLocationListAction(
    private val isEdit: Boolean,
    private val isAddList: Boolean,
    private val isAddButton: Boolean,
    private val fragment: RideLandingFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            val navOptions =
                androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.rideLandingFragment, false, false)
                    .build()
            // Each flag is written into the query as true or false, and isLocationOrigin is fixed
            // to false here.
            val deepLink = "android-app://com.selrizo.lorneto/locationListAllFragment?isEdit=$isEdit&isAddList=$isAddList&isAddButton=$isAddButton&isLocationOrigin=false"
            val request = androidx.navigation.NavDeepLinkRequest.Builder.fromUri(
                android.net.Uri.parse(deepLink)
            ).build()
            // This is set before navigate runs, so addLocation=false is stored on the entry that
            // is current now and not on the new destination.
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set("addLocation", false)
            fragment.findNavController().navigate(request, navOptions)
        } else {
            fragment.openAppSettings()
        }
    }
}
