/*
 * Describes the navigation step from the subscribe-location screen to the map pick screen,
 * carrying listAddr as its only argument. The companion factory forwards to the data class. Its
 * arguments getter builds a fresh Bundle on every read, and actionId names the navigation action
 * resource.
 */
package com.lorneto.ride.ui.subscribe

import android.os.Bundle

import androidx.navigation.NavDirections

import com.lorneto.ride.R

class RideSubsLocationFragmentDirections private constructor() {
    data class ActionRideSubsLocationFragmentToRideLocationPickMapFragment(
        val listAddr: String? = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_rideSubsLocationFragment_to_rideLocationPickMapFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key must match the name the destination reads listAddr from; a null value is
                // stored as-is.
                result.putString("listAddr", this.listAddr)
                return result
            }
    }

    companion object {
        fun actionRideSubsLocationFragmentToRideLocationPickMapFragment(listAddr: String? = ""):
                NavDirections = ActionRideSubsLocationFragmentToRideLocationPickMapFragment(listAddr)
    }
}
