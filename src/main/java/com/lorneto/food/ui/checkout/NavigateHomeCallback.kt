/*
 * Acts as the handler for a profile-update response: it ignores the response and opens the home
 * screen by deep link through the fragment's nav controller.
 */
package com.lorneto.food.ui.checkout

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.ProfileUpdateResponse
import com.lorneto.food.R

class NavigateHomeCallback(
    private val fragment: com.lorneto.food.ui.checkout.FoodPaylaterFormFragment
) : Function1<ProfileUpdateResponse, Unit> {
    override fun invoke(response: ProfileUpdateResponse) {
        // Popping up to mobile_nav_food inclusively drops that whole graph from the back stack, so
        // Back from home cannot return to checkout.
        val mNav = NavOptions.Builder().setPopUpTo(R.id.mobile_nav_food, true, false).build()
        val deepLink: Uri = Uri.parse("android-app://com.selrizo.lorneto/navigation_home")
        val m = NavDeepLinkRequest.Builder.fromUri(deepLink).build()
        fragment.findNavController().navigate(m, mNav)
    }
}
