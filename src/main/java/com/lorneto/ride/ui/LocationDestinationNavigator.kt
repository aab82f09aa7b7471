/*
 * Moves from the ride screen to the location screen with the chosen place id, address and title,
 * after clearing the stored destination preference.
 */
package com.lorneto.ride.ui

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.navigateSafeByDirections
import com.lorneto.ride.R

class LocationDestinationNavigator(
    private val fragment: RideFragment,
    private val placeId: String,
    private val address: String,
    private val titleAddress: String
) : () -> Unit {

    override fun invoke() {
        // Cleared before navigating, so the stored destination is already gone when the next
        // screen opens.
        fragment.preferenceVM.clearDataValue(PrefKey.DATA_LOCATION_DESTINATION)
        // popUpTo rideFragment, not inclusive: screens above the ride screen are dropped and the
        // ride screen itself stays as the back target.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.rideFragment, false).build()
        fragment.findNavController().navigateSafeByDirections(
            RideFragmentDirections.actionRideFragmentToLocationFragment(placeId, address, titleAddress),
            navOptions
        )
    }
}
