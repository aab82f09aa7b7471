/*
 * Carries the two navigation arguments of the cart screen, an item position defaulting to 0 and an
 * auto-checkout flag defaulting to true. It converts them to and from a Bundle or a
 * SavedStateHandle under the keys "dataPosition" and "autoCheckout". Reading a missing key falls
 * back to the same defaults, so an empty Bundle yields position 0 with auto-checkout on.
 */
package com.lorneto.food.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CartFragmentArgs(
  val dataPosition: Int = 0,
  val autoCheckout: Boolean = true
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("dataPosition", this.dataPosition)
    result.putBoolean("autoCheckout", this.autoCheckout)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("dataPosition", this.dataPosition)
    result.set("autoCheckout", this.autoCheckout)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CartFragmentArgs {
      bundle.setClassLoader(CartFragmentArgs::class.java.getClassLoader())
      val __dataPosition : Int
      if (bundle.containsKey("dataPosition")) {
        __dataPosition = bundle.getInt("dataPosition")
      } else {
        __dataPosition = 0
      }
      val __autoCheckout : Boolean
      if (bundle.containsKey("autoCheckout")) {
        __autoCheckout = bundle.getBoolean("autoCheckout")
      } else {
        __autoCheckout = true
      }
      return CartFragmentArgs(__dataPosition, __autoCheckout)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CartFragmentArgs {
      val __dataPosition : Int?
      if (savedStateHandle.contains("dataPosition")) {
        // A key that is present but holds null is rejected rather than defaulted, since neither
        // argument is nullable; only a missing key gets 0.
        __dataPosition = savedStateHandle["dataPosition"]
        if (__dataPosition == null) {
          throw IllegalArgumentException("Argument \"dataPosition\" of type integer does not support null values")
        }
      } else {
        __dataPosition = 0
      }
      val __autoCheckout : Boolean?
      if (savedStateHandle.contains("autoCheckout")) {
        // The flag follows the same rule: present but null throws, while absent means true.
        __autoCheckout = savedStateHandle["autoCheckout"]
        if (__autoCheckout == null) {
          throw IllegalArgumentException("Argument \"autoCheckout\" of type boolean does not support null values")
        }
      } else {
        __autoCheckout = true
      }
      return CartFragmentArgs(__dataPosition, __autoCheckout)
    }
  }
}
