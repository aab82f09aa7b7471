/*
 * Carries an order id and a driver string into a screen as navigation arguments, converting them
 * to and from a Bundle or a SavedStateHandle under the keys "orderId" and "driverString". Each
 * reader treats an absent key as an empty string, but throws IllegalArgumentException for a key
 * that is present with a null value. Each writer and its matching reader must use the same key
 * text.
 */
package com.selrizo.lorneto.ui.order

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderOngoingCourierFragmentArgs(
  val orderId: String = "",
  val driverString: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    result.putString("driverString", this.driverString)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderId", this.orderId)
    result.set("driverString", this.driverString)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderOngoingCourierFragmentArgs {
      // Sets the class loader before any read, so stored values are resolved with the loader that
      // loaded this class.
      bundle.setClassLoader(OrderOngoingCourierFragmentArgs::class.java.classLoader)
      val __orderId : String
      if (bundle.containsKey("orderId")) {
        // A present-but-null value fails instead of falling back to the default. For example, a
        // bundle mapping orderId to null throws, while a bundle without orderId gives an empty
        // string.
        __orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
      } else {
        __orderId = ""
      }
      val __driverString : String
      if (bundle.containsKey("driverString")) {
        __driverString = bundle.getString("driverString") ?: throw IllegalArgumentException("Argument \"driverString\" is marked as non-null but was passed a null value.")
      } else {
        __driverString = ""
      }
      return OrderOngoingCourierFragmentArgs(__orderId, __driverString)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderOngoingCourierFragmentArgs {
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        // The variable is declared nullable so that the null check can run. Once the check passes,
        // the value is smart-cast to String for the constructor.
        __orderId = savedStateHandle.get<String?>("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        __orderId = ""
      }
      val __driverString : String?
      if (savedStateHandle.contains("driverString")) {
        __driverString = savedStateHandle.get<String?>("driverString")
        if (__driverString == null) {
          throw IllegalArgumentException("Argument \"driverString\" is marked as non-null but was passed a null value")
        }
      } else {
        __driverString = ""
      }
      return OrderOngoingCourierFragmentArgs(__orderId, __driverString)
    }
  }
}
