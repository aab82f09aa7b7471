/*
 * Builds the navigation action from the nearby-restaurant screen to ride checkout, carrying a
 * single isFlagClose flag in the argument Bundle. Two action objects are equal and hash alike
 * exactly when their flags match, so these directions compare by value.
 */
package com.lorneto.ride.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorneto.ride.R

class RideRestoNearbyFragmentDirections {
    class ToRideCheckoutDirections(
        val isFlagClose: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_rideRestoNearbyFragment_to_rideCheckoutFragment
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments.
                val result = Bundle()
                result.putBoolean("isFlagClose", this.isFlagClose)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToRideCheckoutDirections) return false
            if (this.isFlagClose != other.isFlagClose) return false
            return true
        }

        override fun hashCode(): Int {
            return this.isFlagClose.hashCode()
        }

        override fun toString(): String {
            return "ActionRideRestoNearbyFragmentToRideCheckoutFragment(isFlagClose=" + this.isFlagClose + ")"
        }
    }

    companion object {
        /**
         * The flag defaults to false when omitted.
         */
        fun actionRideRestoNearbyFragmentToRideCheckoutFragment(
            isFlagClose: Boolean = false
        ): NavDirections =
            ToRideCheckoutDirections(isFlagClose)
    }
}
