/*
 * Holds five string navigation arguments for the webview screen and converts them to and from a
 * Bundle or a SavedStateHandle. The two writers store each property under a fixed snake_case key,
 * and the two readers look up those same keys. Because of this, toBundle followed by fromBundle
 * gives back an equal instance. Both readers turn a missing key into the empty string but throw on
 * a key that is present with a null value. The key strings in the writers and readers must
 * therefore change together.
 */
package com.selrizo.lorneto.ui.webview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every property defaults to the empty string, so WebviewFragmentArgs() equals what either reader
 * builds from a source holding none of the five keys.
 */
data class WebviewFragmentArgs(
    val webviewType: String = "",
    val phone: String = "",
    val nohpDriver: String = "",
    val orderId: String = "",
    val serviceId: String = ""
) : NavArgs {
  /**
   * The properties are non-null, so this never stores a null under these keys, and fromBundle can
   * read back what this writes without throwing.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("webview_type", this.webviewType)
    result.putString("phone", this.phone)
    result.putString("nohp_driver", this.nohpDriver)
    result.putString("order_id", this.orderId)
    result.putString("service_id", this.serviceId)
    return result
  }

  /**
   * This uses the same five keys as toBundle, so fromSavedStateHandle turns the result back into
   * an equal instance.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("webview_type", this.webviewType)
    result.set("phone", this.phone)
    result.set("nohp_driver", this.nohpDriver)
    result.set("order_id", this.orderId)
    result.set("service_id", this.serviceId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebviewFragmentArgs {
      // The class loader is set before any value is read, so the bundle unpacks its contents with
      // this class's loader.
      bundle.classLoader = WebviewFragmentArgs::class.java.classLoader
      // Each key follows three cases: if it is absent, the value is ""; if it holds a string, that
      // string is kept; if it holds null, IllegalArgumentException is thrown. For example, a
      // bundle holding only phone = "123" gives phone "123" and four empty strings.
      val __webviewType : String?
      if (bundle.containsKey("webview_type")) {
        __webviewType = bundle.getString("webview_type")
        if (__webviewType == null) {
          throw IllegalArgumentException("Argument \"webview_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        __webviewType = ""
      }
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        __phone = ""
      }
      val __nohpDriver : String?
      if (bundle.containsKey("nohp_driver")) {
        __nohpDriver = bundle.getString("nohp_driver")
        if (__nohpDriver == null) {
          throw IllegalArgumentException("Argument \"nohp_driver\" is marked as non-null but was passed a null value.")
        }
      } else {
        __nohpDriver = ""
      }
      val __orderId : String?
      if (bundle.containsKey("order_id")) {
        __orderId = bundle.getString("order_id")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        __orderId = ""
      }
      val __serviceId : String?
      if (bundle.containsKey("service_id")) {
        __serviceId = bundle.getString("service_id")
        if (__serviceId == null) {
          throw IllegalArgumentException("Argument \"service_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        __serviceId = ""
      }
      // The values are passed by position in constructor order, so reordering the properties means
      // changing this call as well.
      return WebviewFragmentArgs(__webviewType, __phone, __nohpDriver, __orderId, __serviceId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebviewFragmentArgs {
      // This applies the same rule as fromBundle. A handle with no keys yields all defaults, while
      // a handle where order_id was set to null throws before service_id is read.
      val __webviewType : String?
      if (savedStateHandle.contains("webview_type")) {
        __webviewType = savedStateHandle["webview_type"]
        if (__webviewType == null) {
          throw IllegalArgumentException("Argument \"webview_type\" is marked as non-null but was passed a null value")
        }
      } else {
        __webviewType = ""
      }
      val __phone : String?
      if (savedStateHandle.contains("phone")) {
        __phone = savedStateHandle["phone"]
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value")
        }
      } else {
        __phone = ""
      }
      val __nohpDriver : String?
      if (savedStateHandle.contains("nohp_driver")) {
        __nohpDriver = savedStateHandle["nohp_driver"]
        if (__nohpDriver == null) {
          throw IllegalArgumentException("Argument \"nohp_driver\" is marked as non-null but was passed a null value")
        }
      } else {
        __nohpDriver = ""
      }
      val __orderId : String?
      if (savedStateHandle.contains("order_id")) {
        __orderId = savedStateHandle["order_id"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value")
        }
      } else {
        __orderId = ""
      }
      val __serviceId : String?
      if (savedStateHandle.contains("service_id")) {
        __serviceId = savedStateHandle["service_id"]
        if (__serviceId == null) {
          throw IllegalArgumentException("Argument \"service_id\" is marked as non-null but was passed a null value")
        }
      } else {
        __serviceId = ""
      }
      // The five locals are non-null at this point, because each was either read and null-checked
      // or set to "".
      return WebviewFragmentArgs(__webviewType, __phone, __nohpDriver, __orderId, __serviceId)
    }
  }
}
