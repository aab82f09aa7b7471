/*
 * On true, opens the list-all locations screen by deep link carrying the three flags; on false,
 * opens the app settings through the ride fragment.
 */
package com.lorneto.ride.ui

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.lorneto.ride.R

class RideFragmentNavigateListener(
    private val isEdit: Boolean,
    private val isAddList: Boolean,
    private val isAddButton: Boolean,
    private val fragment: RideFragment
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            val idFragment = R.id.rideFragment
            val navOptions = NavOptions.Builder().setPopUpTo(idFragment, false).build()
            // Booleans concatenate as true or false, e.g.
            // isEdit=true&isAddList=false&isAddButton=true&isLocationOrigin=false;
            // isLocationOrigin is always false here.
            val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse("android-app://com.selrizo.lorneto/" + "locationListAllFragment?" + "isEdit=" + isEdit + "&" + "isAddList=" + isAddList + "&" + "isAddButton=" + isAddButton + "&" + "isLocationOrigin=" + false)).build()
            // Written before navigate, while the ride entry is still current; after navigating,
            // currentBackStackEntry would be the new screen.
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set("addLocation", false)
            fragment.findNavController().navigate(request, navOptions)
        } else
            fragment.openAppSettings()
    }
}
