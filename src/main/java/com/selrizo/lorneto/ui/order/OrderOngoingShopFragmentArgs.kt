/*
 * Holds the two string arguments of an order screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys order_id and driver_string. Reading either source falls back to
 * an empty string when a key is absent, but throws IllegalArgumentException when the key is
 * present with a null value. As a result, a constructed instance never holds null.
 */
package com.selrizo.lorneto.ui.order

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderOngoingShopFragmentArgs(
  val orderId: String = "",
  val driverString: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("order_id", this.orderId)
    result.putString("driver_string", this.driverString)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("order_id", this.orderId)
    result.set("driver_string", this.driverString)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderOngoingShopFragmentArgs {
      // Sets this class's loader before any value is read from the bundle.
      bundle.setClassLoader(OrderOngoingShopFragmentArgs::class.java.classLoader)
      val __orderId : String
      // A present-but-null key and a missing key are handled differently: the first throws, the
      // second yields the default, so an empty bundle gives orderId "" and driverString "".
      if (bundle.containsKey("order_id")) {
        __orderId = bundle.getString("order_id") ?:
            throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
      } else {
        __orderId = ""
      }
      val __driverString : String
      if (bundle.containsKey("driver_string")) {
        __driverString = bundle.getString("driver_string") ?:
            throw IllegalArgumentException("Argument \"driver_string\" is marked as non-null but was passed a null value.")
      } else {
        __driverString = ""
      }
      return OrderOngoingShopFragmentArgs(__orderId, __driverString)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderOngoingShopFragmentArgs {
      val __orderId : String?
      if (savedStateHandle.contains("order_id")) {
        __orderId = savedStateHandle["order_id"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value")
        }
      } else {
        __orderId = ""
      }
      val __driverString : String?
      if (savedStateHandle.contains("driver_string")) {
        __driverString = savedStateHandle["driver_string"]
        if (__driverString == null) {
          throw IllegalArgumentException("Argument \"driver_string\" is marked as non-null but was passed a null value")
        }
      } else {
        __driverString = ""
      }
      return OrderOngoingShopFragmentArgs(__orderId, __driverString)
    }
  }
}
