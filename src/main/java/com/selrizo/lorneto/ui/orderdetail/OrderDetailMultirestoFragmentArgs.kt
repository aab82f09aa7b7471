/*
 * Carries an order id string and a merchant id int between screens, converting them to and from a
 * Bundle and a SavedStateHandle under the keys "orderId" and "merchantId". Both readers fall back
 * to the constructor defaults, "0" and 0, when a key is absent, and throw when a key is present
 * but holds null. A toBundle result read back through fromBundle yields an equal instance.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderDetailMultirestoFragmentArgs(
  val orderId: String = "0",
  val merchantId: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    result.putInt("merchantId", this.merchantId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderId", this.orderId)
    result.set("merchantId", this.merchantId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderDetailMultirestoFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(OrderDetailMultirestoFragmentArgs::class.java.classLoader)
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        // A present key holding null throws rather than falling back to "0", because orderId is a
        // non-null String.
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __orderId = "0"
      }
      val __merchantId : Int
      // getInt cannot return null, so a present merchantId is taken as it is and only a missing
      // key gives 0.
      if (bundle.containsKey("merchantId")) {
        __merchantId = bundle.getInt("merchantId")
      } else {
        __merchantId = 0
      }
      return OrderDetailMultirestoFragmentArgs(__orderId, __merchantId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OrderDetailMultirestoFragmentArgs {
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        __orderId = "0"
      }
      // Unlike the Bundle path, the handle can store a null for merchantId, so the value is read
      // as Int? and a stored null throws instead of becoming 0.
      val __merchantId : Int?
      if (savedStateHandle.contains("merchantId")) {
        __merchantId = savedStateHandle["merchantId"]
        if (__merchantId == null) {
          throw IllegalArgumentException("Argument \"merchantId\" of type integer does not support null values")
        }
      } else {
        __merchantId = 0
      }
      return OrderDetailMultirestoFragmentArgs(__orderId, __merchantId)
    }
  }
}
