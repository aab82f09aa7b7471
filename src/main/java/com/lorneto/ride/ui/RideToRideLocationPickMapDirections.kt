/*
 * Defines the navigation directions for the action from the ride fragment to the ride location
 * pick map. The arguments bundle holds the nullable listAddr under the key that
 * RideLocationPickMapFragmentArgs.fromBundle reads. Equality and hashing depend only on listAddr,
 * and a null value hashes to 0.
 */
package com.lorneto.ride.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorneto.ride.R

public class RideToRideLocationPickMapDirections(
  public val listAddr: String?
) : NavDirections {
  public override val actionId: Int = R.id.action_rideFragment_to_rideLocationPickMapFragment

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      result.putString("listAddr", this.listAddr)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as RideToRideLocationPickMapDirections

    if (listAddr != other.listAddr) return false

    return true
  }

  public override fun hashCode(): Int = listAddr?.hashCode() ?: 0

  public override fun toString(): String {
    return "ActionRideFragmentToRideLocationPickMapFragment(listAddr=${listAddr})"
  }
}
