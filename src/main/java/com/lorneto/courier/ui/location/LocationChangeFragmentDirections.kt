/*
 * Builds the navigation action from the location change screen to the courier pick screen and
 * packs its four values into a Bundle under the same keys that
 * LocationPickCourierFragmentArgs.fromBundle reads.
 */
package com.lorneto.courier.ui.location

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorneto.courier.R

class LocationChangeFragmentDirections private constructor() {
  public
  data class ActionLocationChangeFragmentToLocationPickCourierFragment(
    val listAddr: String?,
    val listAddrSaved: String?,
    val navId: Int,
    val position: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_locationChangeFragment_to_locationPickCourierFragment

    /**
     * A new Bundle is built on each access, and null strings are stored as present keys holding
     * null.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("listAddr", this.listAddr)
        result.putString("listAddrSaved", this.listAddrSaved)
        result.putInt("navId", this.navId)
        result.putInt("position", this.position)
        return result
      }
  }

  companion object {
    public
    /**
     * These defaults equal the fallbacks in LocationPickCourierFragmentArgs, so a call with no
     * arguments arrives as "", "", 0 and -1.
     */
    fun actionLocationChangeFragmentToLocationPickCourierFragment(
      listAddr: String? = "",
      listAddrSaved: String? = "",
      navId: Int = 0,
      position: Int = -1
    ): NavDirections =
        ActionLocationChangeFragmentToLocationPickCourierFragment(listAddr, listAddrSaved, navId,
        position)
  }
}
