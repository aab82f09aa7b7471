/*
 * Clears the saved destination preference, then navigates from the ride landing screen to the
 * location screen. The three constructor strings are passed through as that screen's navigation
 * arguments.
 */
package com.lorneto.ride.ui.subscribe

import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.utils.PrefKey
import com.lorneto.ride.R

class ClearDestinationAction(
    private val fragment: RideLandingFragment,
    private val firstNavArg: String,
    private val secondNavArg: String,
    private val thirdNavArg: String
) : () -> Unit {
    override fun invoke() {
        fragment.preferenceVM.clearDataValue(PrefKey.DATA_LOCATION_DESTINATION)
        val navOptions =
            androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.rideLandingFragment, false, false).build()
        fragment.findNavController().navigate(
            RideLandingFragmentDirections.actionRideLandingFragmentToLocationFragment(firstNavArg, secondNavArg, thirdNavArg),
            navOptions
        )
    }
}
