/*
 * Holds the single nullable String argument isSmartRoute for the courier delivery screen and
 * converts it to and from a Bundle and a SavedStateHandle under the same key. A missing key gives
 * an empty string.
 */
package com.lorneto.courier.ui.checkout

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CourierDeliveryFragmentArgs(
  val isSmartRoute: String? = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("isSmartRoute", this.isSmartRoute)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isSmartRoute", this.isSmartRoute)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CourierDeliveryFragmentArgs {
      bundle.setClassLoader(CourierDeliveryFragmentArgs::class.java.classLoader)
      val __smartRoute : String?
      if (bundle.containsKey("isSmartRoute")) {
        // A key that is present but maps to null keeps null here, unlike the empty string used for
        // an absent key.
        __smartRoute = bundle.getString("isSmartRoute")
      } else {
        __smartRoute = ""
      }
      return CourierDeliveryFragmentArgs(__smartRoute)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CourierDeliveryFragmentArgs {
      val __smartRoute : String?
      if (savedStateHandle.contains("isSmartRoute")) {
        // Unlike the Int variant, a null stored under the key is accepted and passed through as
        // null.
        __smartRoute = savedStateHandle["isSmartRoute"]
      } else {
        __smartRoute = ""
      }
      return CourierDeliveryFragmentArgs(__smartRoute)
    }
  }
}
