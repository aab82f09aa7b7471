/*
 * Handles a successful profile update by ignoring the response and navigating by deep link to the
 * home destination, clearing the ride graph from the back stack.
 */
package com.lorneto.ride.ui

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.ProfileUpdateResponse
import com.lorneto.ride.R

class ProfileUpdateSuccessAction(private val fragment: RidePaylaterFormFragment) :
    (ProfileUpdateResponse) -> Unit {
    override fun invoke(input: ProfileUpdateResponse) {
        val deeplinkData = Uri.parse("android-app://com.selrizo.lorneto/navigation_home")
        val request = NavDeepLinkRequest.Builder.fromUri(deeplinkData).build()
        // Inclusive true also pops mobile_nav_ride itself, and saveState false discards the popped
        // entries' state.
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.mobile_nav_ride, true, false).build()

        fragment.findNavController().navigate(request, navOptions)
    }
}
