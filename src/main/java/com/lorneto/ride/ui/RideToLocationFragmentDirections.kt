/*
 * Defines the navigation directions for the action from the ride fragment to the location
 * fragment. They carry two coordinate strings, an optional address list string, an optional type
 * string and two Boolean flags. Each read of arguments builds a new Bundle with one entry per
 * property, keyed by the property's name. equals, hashCode and toString cover all six values.
 */
package com.lorneto.ride.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorneto.ride.R

public class RideToLocationFragmentDirections(
  public val latitude: String,
  public val longitude: String,
  public val listAddr: String?,
  public val typeString: String?,
  public val isFlagFocus: Boolean,
  public val isFlagClose: Boolean
) : NavDirections {
  public override val actionId: Int = R.id.action_rideFragment_to_locationFragment

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // Coordinates travel as strings, so the destination must read them with getString under
      // these same keys.
      result.putString("latitude", this.latitude)
      result.putString("longitude", this.longitude)
      result.putString("listAddr", this.listAddr)
      result.putString("typeString", this.typeString)
      result.putBoolean("isFlagFocus", this.isFlagFocus)
      result.putBoolean("isFlagClose", this.isFlagClose)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as RideToLocationFragmentDirections

    // Fields are compared in declaration order, and the first mismatch returns false.
    if (latitude != other.latitude) return false
    if (longitude != other.longitude) return false
    if (listAddr != other.listAddr) return false
    if (typeString != other.typeString) return false
    if (isFlagFocus != other.isFlagFocus) return false
    if (isFlagClose != other.isFlagClose) return false

    return true
  }

  /**
   * Folds the fields in with a multiplier of 31, and a null string contributes 0. For example,
   * with all four strings empty and both flags false, the strings leave the result at 0.
   * isFlagFocus then adds 1237, and the last step gives 31*1237 + 1237 = 39584.
   */
  public override fun hashCode(): Int {
    var result = latitude.hashCode()
    result = 31 * result + longitude.hashCode()
    result = 31 * result + (listAddr?.hashCode() ?: 0)
    result = 31 * result + (typeString?.hashCode() ?: 0)
    result = 31 * result + isFlagFocus.hashCode()
    result = 31 * result + isFlagClose.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionRideFragmentToLocationFragment(latitude=${latitude}, longitude=${longitude}, listAddr=${listAddr}, typeString=${typeString}, isFlagFocus=${isFlagFocus}, isFlagClose=${isFlagClose})"
  }
}
