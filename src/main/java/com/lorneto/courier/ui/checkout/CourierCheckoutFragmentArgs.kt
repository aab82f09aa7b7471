/*
 * Holds the single isSmartRoute Int argument for the courier checkout screen and converts it to
 * and from a Bundle and a SavedStateHandle. Both directions use the same "isSmartRoute" key, and
 * both fall back to 0 when the key is absent.
 */
package com.lorneto.courier.ui.checkout

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CourierCheckoutFragmentArgs(
  val isSmartRoute: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("isSmartRoute", this.isSmartRoute)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isSmartRoute", this.isSmartRoute)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CourierCheckoutFragmentArgs {
      // Sets the class loader that the Bundle uses when it unparcels values, before any key is
      // read.
      bundle.setClassLoader(CourierCheckoutFragmentArgs::class.java.classLoader)
      val __smartRoute : Int
      if (bundle.containsKey("isSmartRoute")) {
        // If the key is missing, the default is 0, so an empty Bundle gives isSmartRoute = 0.
        __smartRoute = bundle.getInt("isSmartRoute")
      } else {
        __smartRoute = 0
      }
      return CourierCheckoutFragmentArgs(__smartRoute)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CourierCheckoutFragmentArgs {
      val __smartRoute : Int?
      if (savedStateHandle.contains("isSmartRoute")) {
        // A key that is present but holds null is rejected, because an Int argument cannot carry
        // null. An absent key still gives 0.
        __smartRoute = savedStateHandle["isSmartRoute"]
        if (__smartRoute == null) {
          throw IllegalArgumentException("Argument \"isSmartRoute\" of type integer does not support null values")
        }
      } else {
        __smartRoute = 0
      }
      return CourierCheckoutFragmentArgs(__smartRoute)
    }
  }
}
