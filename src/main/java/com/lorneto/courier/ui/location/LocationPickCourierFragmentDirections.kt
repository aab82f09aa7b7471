/*
 * Declares the three outgoing actions from the courier pick screen, each a NavDirections whose
 * action id is a resource constant. Two actions carry values through data classes whose arguments
 * Bundle is rebuilt on every read, and the third carries none through ActionOnlyNavDirections.
 */
package com.lorneto.courier.ui.location

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorneto.courier.R

class LocationPickCourierFragmentDirections private constructor() {
  public
  data class ActionLocationPickCourierFragmentToCourierDeliveryFragment(
    val isSmartRoute: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_locationPickCourierFragment_to_courierDeliveryFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The value is stored as a string even when it is null, which leaves the key present with
        // a null value.
        result.putString("isSmartRoute", this.isSmartRoute)
        return result
      }
  }

  public
  data class ActionLocationPickCourierFragmentToLocationChangeFragment(
    val listAddr: String?,
    val listAddrSaved: String?,
    val position: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_locationPickCourierFragment_to_locationChangeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These are the same three keys that LocationChangeFragmentArgs reads, so the values
        // arrive unchanged.
        result.putString("listAddr", this.listAddr)
        result.putString("listAddrSaved", this.listAddrSaved)
        result.putInt("position", this.position)
        return result
      }
  }

  companion object {
    public
    fun actionLocationPickCourierFragmentToCourierDeliveryFragment(isSmartRoute: String? = ""):
        NavDirections =
        ActionLocationPickCourierFragmentToCourierDeliveryFragment(isSmartRoute)

    public
    /**
     * This action takes no arguments, so the Bundle it supplies is empty.
     */
    fun actionLocationPickCourierFragmentToCourierFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_locationPickCourierFragment_to_courierFragment)

    public
    /**
     * Omitting the arguments sends "", "" and -1, the same values LocationChangeFragmentArgs falls
     * back to for absent keys.
     */
    fun actionLocationPickCourierFragmentToLocationChangeFragment(
      listAddr: String? = "",
      listAddrSaved: String? = "",
      position: Int = -1
    ): NavDirections =
        ActionLocationPickCourierFragmentToLocationChangeFragment(listAddr, listAddrSaved, position)
  }
}
