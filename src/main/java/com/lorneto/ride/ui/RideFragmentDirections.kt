/*
 * Provides factory functions that build the NavDirections for each action leaving the ride
 * fragment. The first returns a plain action with no arguments. Each of the others wraps its
 * parameters in the matching directions class, whose arguments bundle is read on arrival.
 */
package com.lorneto.ride.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorneto.ride.R

class RideFragmentDirections private constructor() {
  companion object {
    public fun actionRideFragmentToRideRestoNearbyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rideFragment_to_rideRestoNearbyFragment)

    public fun actionRideFragmentToRideCheckoutFragment(isFlagClose: Boolean = false):
        NavDirections = RideToCheckoutDirections(isFlagClose)

    /**
     * Coordinates default to the string "0.0" rather than null, while listAddr and typeString
     * default to empty strings but also accept null.
     */
    public fun actionRideFragmentToLocationFragment(
      latitude: String = "0.0",
      longitude: String = "0.0",
      listAddr: String? = "",
      typeString: String? = "",
      isFlagFocus: Boolean = false,
      isFlagClose: Boolean = false
    ): NavDirections = RideToLocationFragmentDirections(latitude, longitude, listAddr, typeString,
        isFlagFocus, isFlagClose)

    /**
     * This function and the next take the same listAddr argument but target different
     * destinations, so the function name alone decides where navigation goes.
     */
    public fun actionRideFragmentToRideLocationPickMapFragment(listAddr: String? = ""):
        NavDirections = RideToRideLocationPickMapDirections(listAddr)

    public fun actionRideFragmentToLocationPickMapFragment(listAddr: String? = ""): NavDirections =
        RideToLocationPickMapDirections(listAddr)
  }
}
