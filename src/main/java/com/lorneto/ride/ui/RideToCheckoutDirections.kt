/*
 * Defines the navigation directions for the ride-to-checkout action, which carry a single Boolean,
 * isFlagClose. The arguments getter builds a fresh Bundle on every read. Equality, hashing and
 * toString depend only on that flag.
 */
package com.lorneto.ride.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorneto.ride.R

public class RideToCheckoutDirections(
  public val isFlagClose: Boolean
) : NavDirections {
  public override val actionId: Int = R.id.action_rideFragment_to_rideCheckoutFragment

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      result.putBoolean("isFlagClose", this.isFlagClose)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing exact classes means an instance of a subclass never equals this one, even when the
    // flag matches.
    if (other == null || this::class != other::class) return false

    other as RideToCheckoutDirections

    if (isFlagClose != other.isFlagClose) return false

    return true
  }

  public override fun hashCode(): Int = isFlagClose.hashCode()

  public override fun toString(): String {
    return "ActionRideFragmentToRideCheckoutFragment(isFlagClose=${isFlagClose})"
  }
}
