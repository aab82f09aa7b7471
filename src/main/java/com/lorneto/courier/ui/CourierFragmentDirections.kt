/*
 * Builds navigation actions from the courier screen: each companion factory returns a private
 * NavDirections data class that pairs a fixed action id with its arguments. Arguments are put into
 * a new Bundle on each read, under keys that must match the names the destination reads. Strings
 * default to empty and position to -1.
 */
package com.lorneto.courier.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorneto.courier.R

class CourierFragmentDirections private constructor() {
  companion object {
    fun actionCourierFragmentToCourierDeliveryFragment(isSmartRoute: String? = ""):
        NavDirections = ActionCourierFragmentToCourierDeliveryFragment(isSmartRoute)

    fun actionCourierFragmentToLocationChangeFragment(
      listAddr: String? = "",
      listAddrSaved: String? = "",
      position: Int = -1
    ): NavDirections = ActionCourierFragmentToLocationChangeFragment(listAddr, listAddrSaved,
        position)
  }

  private data class ActionCourierFragmentToCourierDeliveryFragment(
    val isSmartRoute: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_courierFragment_to_courierDeliveryFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // A null isSmartRoute is stored as a null string under the key, not left out.
        result.putString("isSmartRoute", isSmartRoute)
        return result
      }
  }

  private data class ActionCourierFragmentToLocationChangeFragment(
    val listAddr: String?,
    val listAddrSaved: String?,
    val position: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_courierFragment_to_locationChangeFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("listAddr", listAddr)
        result.putString("listAddrSaved", listAddrSaved)
        // With the default of -1, position always appears in the Bundle even when the caller gives
        // none.
        result.putInt("position", position)
        return result
      }
  }
}
