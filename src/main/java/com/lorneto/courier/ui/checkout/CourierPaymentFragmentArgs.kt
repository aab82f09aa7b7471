/*
 * Holds two nullable string arguments for the payment screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same keys. A missing key falls back to an empty string,
 * but a key stored with a null value stays null.
 */
package com.lorneto.courier.ui.checkout

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CourierPaymentFragmentArgs(
  val dataOngkir: String? = "",
  val dataPaymentList: String? = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("dataOngkir", this.dataOngkir)
    result.putString("dataPaymentList", this.dataPaymentList)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("dataOngkir", this.dataOngkir)
    result.set("dataPaymentList", this.dataPaymentList)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CourierPaymentFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.classLoader = CourierPaymentFragmentArgs::class.java.classLoader
      val _arg_dataOngkir : String?
      if (bundle.containsKey("dataOngkir")) {
        // containsKey tells a key stored with null apart from a missing key. The first yields null
        // here; the second gets the empty-string default below.
        _arg_dataOngkir = bundle.getString("dataOngkir")
      } else {
        _arg_dataOngkir = ""
      }
      val _arg_dataPaymentList : String?
      if (bundle.containsKey("dataPaymentList")) {
        _arg_dataPaymentList = bundle.getString("dataPaymentList")
      } else {
        _arg_dataPaymentList = ""
      }
      return CourierPaymentFragmentArgs(_arg_dataOngkir, _arg_dataPaymentList)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CourierPaymentFragmentArgs {
      // Works the same way as fromBundle, with contains() playing the role of containsKey, so a
      // stored null also passes through unchanged.
      val _arg_dataOngkir : String?
      if (savedStateHandle.contains("dataOngkir")) {
        _arg_dataOngkir = savedStateHandle["dataOngkir"]
      } else {
        _arg_dataOngkir = ""
      }
      val _arg_dataPaymentList : String?
      if (savedStateHandle.contains("dataPaymentList")) {
        _arg_dataPaymentList = savedStateHandle["dataPaymentList"]
      } else {
        _arg_dataPaymentList = ""
      }
      return CourierPaymentFragmentArgs(_arg_dataOngkir, _arg_dataPaymentList)
    }
  }
}
