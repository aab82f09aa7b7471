/*
 * Carries an order id and a driver string to a navigation destination, and reads them back from a
 * Bundle or a SavedStateHandle. Both directions use the keys "orderId" and "driverString", so a
 * Bundle written by toBundle reads back to an equal object through fromBundle. A key that is
 * missing falls back to the empty string. A key that is present but holds null throws
 * IllegalArgumentException.
 */
package com.selrizo.lorneto.ui.order

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class OrderOngoingCarFragmentArgs(
  val orderId: String = "",
  val driverString: String = ""
) : NavArgs {
  /**
   * Both values are always written, even when they are empty strings, so the resulting Bundle
   * contains both keys.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    result.putString("driverString", this.driverString)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderId", this.orderId)
    result.set("driverString", this.driverString)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OrderOngoingCarFragmentArgs {
      bundle.setClassLoader(OrderOngoingCarFragmentArgs::class.java.getClassLoader())
      val __orderId : String
      // containsKey separates an absent key, which gets the default, from a key explicitly holding
      // null, which is rejected. For example, a Bundle holding only orderId "42" yields ("42",
      // "").
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId") ?:
            throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
      } else {
        __orderId = ""
      }
      val __driverString : String
      if (bundle.containsKey("driverString")) {
        __driverString = bundle.getString("driverString") ?:
            throw IllegalArgumentException("Argument \"driverString\" is marked as non-null but was passed a null value.")
      } else {
        __driverString = ""
      }
      return OrderOngoingCarFragmentArgs(__orderId, __driverString)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderOngoingCarFragmentArgs
        {
      // The variable is declared nullable because the handle's lookup may return null. The null
      // check below, together with the "" default, lets it pass as a non-null String to the
      // constructor.
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        __orderId = ""
      }
      val __driverString : String?
      if (savedStateHandle.contains("driverString")) {
        __driverString = savedStateHandle["driverString"]
        if (__driverString == null) {
          throw IllegalArgumentException("Argument \"driverString\" is marked as non-null but was passed a null value")
        }
      } else {
        __driverString = ""
      }
      return OrderOngoingCarFragmentArgs(__orderId, __driverString)
    }
  }
}
