/*
 * Holds the orderId navigation argument and converts it to and from a Bundle or a SavedStateHandle
 * under the key "orderId". Both readers follow one rule: a missing key gives "0", while a key that
 * is present with a null value throws IllegalArgumentException.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderDetailCarFragmentArgs(
  val orderId: String = "0"
) : NavArgs {
  /**
   * toBundle and toSavedStateHandle write the same key that the readers look up, so a round trip
   * gives back an equal object.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderId", this.orderId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderDetailCarFragmentArgs {
      // Sets this class's loader on the bundle before any value is read.
      bundle.setClassLoader(OrderDetailCarFragmentArgs::class.java.classLoader)
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __orderId = "0"
      }
      return OrderDetailCarFragmentArgs(__orderId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OrderDetailCarFragmentArgs {
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        __orderId = "0"
      }
      return OrderDetailCarFragmentArgs(__orderId)
    }
  }
}
