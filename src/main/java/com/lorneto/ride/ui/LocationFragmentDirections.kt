/*
 * Supplies NavDirections for the four actions that leave the location screen; the class cannot be
 * instantiated, so callers use the companion factories. Two actions each carry one argument in a
 * Bundle that is rebuilt on every read of arguments, and the other two carry none.
 */
package com.lorneto.ride.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorneto.ride.R

class LocationFragmentDirections private constructor() {
    /**
     * Only the companion factory can create this private class; data-class equality compares
     * listAddr, so two directions with the same payload are equal.
     */
    private data class ActionLocationFragmentToLocationPickMapFragment(
        val listAddr: String?
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_locationFragment_to_locationPickMapFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null listAddr is still stored under the key, so the receiver sees the key as
                // present with a null value.
                result.putString("listAddr", this.listAddr)
                return result
            }
    }

    private data class ActionLocationFragmentToRideCheckoutFragment(
        val isFlagClose: Boolean
    ) : NavDirections {
        public override val actionId: Int = R.id.action_locationFragment_to_rideCheckoutFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFlagClose", this.isFlagClose)
                return result
            }
    }

    public companion object {
        public fun actionLocationFragmentToLocationPickMapFragment(listAddr: String? = ""):
                NavDirections = ActionLocationFragmentToLocationPickMapFragment(listAddr)

        public fun actionLocationFragmentToRideCheckoutFragment(isFlagClose: Boolean = false):
                NavDirections = ActionLocationFragmentToRideCheckoutFragment(isFlagClose)

        public fun actionLocationFragmentToRideFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_locationFragment_to_rideFragment)

        public fun actionLocationFragmentToRideRestoNearbyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_locationFragment_to_rideRestoNearbyFragment)
    }
}
