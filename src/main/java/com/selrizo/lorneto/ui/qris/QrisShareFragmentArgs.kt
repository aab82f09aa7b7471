/*
 * Holds the three string arguments the QRIS share screen receives and moves them to and from a
 * Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle check the keys in a fixed
 * order: paymentType, then serviceId, then order. Each throws IllegalArgumentException at the
 * first key that is absent or holds null, so a partial container never produces an object.
 * toBundle and toSavedStateHandle write the same keys back, so converting out and back in yields
 * an equal instance.
 */
package com.selrizo.lorneto.ui.qris

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class QrisShareFragmentArgs(
  public val paymentType: String,
  public val serviceId: String,
  public val `order`: String,
) : NavArgs {
  /**
   * Returns a new Bundle on each call. Its keys must stay identical to those read in fromBundle.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("paymentType", this.paymentType)
    result.putString("serviceId", this.serviceId)
    result.putString("order", this.`order`)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("paymentType", this.paymentType)
    result.set("serviceId", this.serviceId)
    result.set("order", this.`order`)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): QrisShareFragmentArgs {
      // Sets the class loader on the Bundle before any value is read from it.
      bundle.setClassLoader(QrisShareFragmentArgs::class.java.getClassLoader())
      val __paymentType : String?
      if (bundle.containsKey("paymentType")) {
        // A key that is present but holds null is reported apart from a missing key. For example,
        // a Bundle holding paymentType set to null gets the non-null message, while a Bundle
        // without that key gets the missing-argument message.
        __paymentType = bundle.getString("paymentType")
        if (__paymentType == null) {
          throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue")
      }
      val __serviceId : String?
      if (bundle.containsKey("serviceId")) {
        __serviceId = bundle.getString("serviceId")
        if (__serviceId == null) {
          throw IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
      }
      val __order : String?
      if (bundle.containsKey("order")) {
        __order = bundle.getString("order")
        if (__order == null) {
          throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three checks pass, so each value is smart-cast to a non-null String
      // here.
      return QrisShareFragmentArgs(__paymentType, __serviceId, __order)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QrisShareFragmentArgs {
      val __paymentType : String?
      if (savedStateHandle.contains("paymentType")) {
        __paymentType = savedStateHandle["paymentType"]
        if (__paymentType == null) {
          throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue")
      }
      val __serviceId : String?
      if (savedStateHandle.contains("serviceId")) {
        __serviceId = savedStateHandle["serviceId"]
        if (__serviceId == null) {
          throw IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
      }
      val __order : String?
      if (savedStateHandle.contains("order")) {
        // An empty string passes this check; only absence or null is rejected.
        __order = savedStateHandle["order"]
        if (__order == null) {
          throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }
      return QrisShareFragmentArgs(__paymentType, __serviceId, __order)
    }
  }
}
