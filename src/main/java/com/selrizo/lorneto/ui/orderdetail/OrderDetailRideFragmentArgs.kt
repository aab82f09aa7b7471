/*
 * Holds the two navigation arguments for the ride order detail screen: orderId as a String and
 * idLayanan as an Int. The class converts them to and from a Bundle or a SavedStateHandle under
 * the same key names. Both readers apply the constructor defaults when a key is absent.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderDetailRideFragmentArgs(
  val orderId: String = "0",
  val idLayanan: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    result.putInt("idLayanan", this.idLayanan)
    return result
  }

  /**
   * Writes the same two keys as toBundle, so fromSavedStateHandle can read back its output.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["orderId"] = this.orderId
    result["idLayanan"] = this.idLayanan
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderDetailRideFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(OrderDetailRideFragmentArgs::class.java.getClassLoader())
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        // A present key that holds null is rejected, not defaulted. A non-String value also reads
        // as null through getString and is rejected too.
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key takes the constructor default, so an empty Bundle yields orderId "0" and
        // idLayanan 0.
        __orderId = "0"
      }
      val __idLayanan : Int
      if (bundle.containsKey("idLayanan")) {
        __idLayanan = bundle.getInt("idLayanan")
      } else {
        __idLayanan = 0
      }
      return OrderDetailRideFragmentArgs(__orderId, __idLayanan)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderDetailRideFragmentArgs {
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        __orderId = "0"
      }
      // This is nullable because the handle's get returns Int?. A present key set to null throws
      // here, while on the Bundle path getInt cannot yield null.
      val __idLayanan : Int?
      if (savedStateHandle.contains("idLayanan")) {
        __idLayanan = savedStateHandle["idLayanan"]
        if (__idLayanan == null) {
          throw IllegalArgumentException("Argument \"idLayanan\" of type integer does not support null values")
        }
      } else {
        __idLayanan = 0
      }
      return OrderDetailRideFragmentArgs(__orderId, __idLayanan)
    }
  }
}
