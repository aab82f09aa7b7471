/*
 * Builds navigation directions from the travel screen to the location screen and packs five values
 * into a Bundle under fixed string keys, which the destination must read by the same names. Both
 * constructors are private, so the companion factory is the only way to get an instance.
 */
package com.lorneto.ride.ui.subscribe

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorneto.ride.R

class RideSubsTravelFragmentDirections private constructor() {
  private data class ActionRideSubsTravelFragmentToRideSubsLocationFragment(
    val latitude: String = "0.0",
    val longitude: String = "0.0",
    val listAddr: String? = "",
    val typeString: String? = "",
    val isFlagFocus: Boolean = false,
  ) : NavDirections {
    /**
     * Resource id of the navigation action that the NavController follows when these directions
     * are passed to navigate.
     */
    override val actionId: Int = R.id.action_rideSubsTravelFragment_to_rideSubsLocationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("latitude", this.latitude)
        result.putString("longitude", this.longitude)
        // listAddr and typeString may be null, and putString then stores null under the key.
        result.putString("listAddr", this.listAddr)
        result.putString("typeString", this.typeString)
        result.putBoolean("isFlagFocus", this.isFlagFocus)
        return result
      }
  }

  companion object {
    public fun actionRideSubsTravelFragmentToRideSubsLocationFragment(
      latitude: String = "0.0",
      longitude: String = "0.0",
      listAddr: String? = "",
      typeString: String? = "",
      isFlagFocus: Boolean = false,
    ): NavDirections =
        ActionRideSubsTravelFragmentToRideSubsLocationFragment(latitude, longitude, listAddr,
        typeString, isFlagFocus)
  }
}
