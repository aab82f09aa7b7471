/*
 * Builds the navigation actions that leave the location pick map screen. Each companion factory
 * wraps its arguments in a private data class implementing NavDirections, which pairs a graph
 * action id with a getter that packs the fields into a new Bundle. The returned object is what the
 * navigation library's navigate(directions) accepts, so callers never handle the concrete classes.
 */
package com.lorneto.ride.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorneto.ride.R

/**
 * The private constructor means no instance is ever made; only the companion factories are used.
 */
class RideLocationPickMapFragmentDirections private constructor() {
  private data class ActionRideLocationPickMapFragmentToRideSubsLocationFragment(
    val latitude: String = "0.0",
    val longitude: String = "0.0",
    val listAddr: String? = "",
    val typeString: String? = "",
    val isFlagFocus: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_rideLocationPickMapFragment_to_rideSubsLocationFragment

    /**
     * Keys must match the argument names declared for the destination, since values are read back
     * by name; a null listAddr or typeString is stored as null.
     */
    override val arguments: Bundle get() {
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
   * Same arguments as the previous action plus isFlagClose, sent to a different destination.
   */
  private data class ActionRideLocationPickMapFragmentToLocationFragment(
    val latitude: String = "0.0",
    val longitude: String = "0.0",
    val listAddr: String? = "",
    val typeString: String? = "",
    val isFlagFocus: Boolean = false,
    val isFlagClose: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_rideLocationPickMapFragment_to_locationFragment

    override val arguments: Bundle get() {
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

  private data class ActionLocationPickMapFragmentToRideCheckoutFragment(
    val isFlagClose: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_locationPickMapFragment_to_rideCheckoutFragment

    /**
     * Only the isFlagClose flag is passed on; no coordinates go to checkout.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFlagClose", this.isFlagClose)
      return result
    }
  }

  /**
   * Every parameter has a default, so a caller passes only what it needs:
   * actionRideLocationPickMapFragmentToLocationFragment(isFlagClose = true) sends latitude and
   * longitude "0.0", empty listAddr and typeString, and isFlagFocus false.
   */
  companion object {
    fun actionRideLocationPickMapFragmentToRideSubsLocationFragment(
      latitude: String = "0.0",
      longitude: String = "0.0",
      listAddr: String? = "",
      typeString: String? = "",
      isFlagFocus: Boolean = false
    ): NavDirections =
        ActionRideLocationPickMapFragmentToRideSubsLocationFragment(latitude, longitude, listAddr,
        typeString, isFlagFocus)

    fun actionRideLocationPickMapFragmentToLocationFragment(
      latitude: String = "0.0",
      longitude: String = "0.0",
      listAddr: String? = "",
      typeString: String? = "",
      isFlagFocus: Boolean = false,
      isFlagClose: Boolean = false
    ): NavDirections =
        ActionRideLocationPickMapFragmentToLocationFragment(latitude, longitude, listAddr,
        typeString, isFlagFocus, isFlagClose)

    fun actionLocationPickMapFragmentToRideCheckoutFragment(isFlagClose: Boolean = false):
        NavDirections = ActionLocationPickMapFragmentToRideCheckoutFragment(isFlagClose)
  }
}
