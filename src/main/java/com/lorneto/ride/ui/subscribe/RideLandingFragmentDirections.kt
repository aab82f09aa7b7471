/*
 * Holds typed navigation actions out of the ride landing screen. Each private data class pairs an
 * action id with a Bundle of its fields, and callers obtain them only through the companion
 * functions as plain NavDirections. Being data classes, two actions with equal arguments compare
 * equal.
 */
package com.lorneto.ride.ui.subscribe

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorneto.ride.R

/**
 * The private constructor keeps this class from being created; it only scopes the actions.
 */
class RideLandingFragmentDirections private constructor() {
  /**
   * Carries a position as strings ("0.0" when omitted), optional address and type text, and a
   * focus flag.
   */
  private data class ActionRideLandingFragmentToRideSubsLocationFragment(
    public val latitude: String = "0.0",
    public val longitude: String = "0.0",
    public val listAddr: String? = "",
    public val typeString: String? = "",
    public val isFlagFocus: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_rideLandingFragment_to_rideSubsLocationFragment

    /**
     * A new Bundle is built on every read. A null listAddr or typeString is still stored under its
     * key, so the key is present on the receiving side.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("latitude", this.latitude)
        result.putString("longitude", this.longitude)
        result.putString("listAddr", this.listAddr)
        result.putString("typeString", this.typeString)
        result.putBoolean("isFlagFocus", this.isFlagFocus)
        return result
      }
  }

  /**
   * Carries only the close flag to the checkout destination.
   */
  private data class ActionRideLandingFragmentToRideCheckoutFragment(
    public val isFlagClose: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_rideLandingFragment_to_rideCheckoutFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFlagClose", this.isFlagClose)
        return result
      }
  }

  /**
   * Has the same fields as the subscribe-location action plus a close flag, and targets a
   * different destination id.
   */
  private data class ActionRideLandingFragmentToLocationFragment(
    public val latitude: String = "0.0",
    public val longitude: String = "0.0",
    public val listAddr: String? = "",
    public val typeString: String? = "",
    public val isFlagFocus: Boolean = false,
    public val isFlagClose: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_rideLandingFragment_to_locationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("latitude", this.latitude)
        result.putString("longitude", this.longitude)
        result.putString("listAddr", this.listAddr)
        result.putString("typeString", this.typeString)
        result.putBoolean("isFlagFocus", this.isFlagFocus)
        result.putBoolean("isFlagClose", this.isFlagClose)
        return result
      }
  }

  public companion object {
    /**
     * Defaults mirror the data class, so omitting an argument yields "0.0", an empty string or
     * false.
     */
    public fun actionRideLandingFragmentToRideSubsLocationFragment(
      latitude: String = "0.0",
      longitude: String = "0.0",
      listAddr: String? = "",
      typeString: String? = "",
      isFlagFocus: Boolean = false,
    ): NavDirections = ActionRideLandingFragmentToRideSubsLocationFragment(latitude, longitude,
        listAddr, typeString, isFlagFocus)

    public fun actionRideLandingFragmentToRideCheckoutFragment(isFlagClose: Boolean = false):
        NavDirections = ActionRideLandingFragmentToRideCheckoutFragment(isFlagClose)

    /**
     * Both string coordinates default to "0.0" rather than null, so the receiver always gets
     * parseable text when nothing is passed.
     */
    public fun actionRideLandingFragmentToLocationFragment(
      latitude: String = "0.0",
      longitude: String = "0.0",
      listAddr: String? = "",
      typeString: String? = "",
      isFlagFocus: Boolean = false,
      isFlagClose: Boolean = false,
    ): NavDirections = ActionRideLandingFragmentToLocationFragment(latitude, longitude, listAddr,
        typeString, isFlagFocus, isFlagClose)
  }
}
