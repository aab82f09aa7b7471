/*
 * Holds the checkout free-input screen's three arguments and moves them to and from a Bundle or a
 * SavedStateHandle under the keys change_location, detail_from and detail_location. Both
 * to-methods always write all three keys, so their output read back through the matching
 * from-method never reaches a missing-key exception. On reading, change_location is optional and
 * defaults to false, while detail_from and detail_location must be present as keys even though
 * their values may be null.
 */
package com.lorneto.shop.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShopCheckoutFreeInputFragmentArgs(
  val detailFrom: String?,
  val detailLocation: String?,
  val changeLocation: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The boolean is written even when it is false, so a reader always finds the key and never has
    // to rely on the default.
    result.putBoolean("change_location", this.changeLocation)
    result.putString("detail_from", this.detailFrom)
    result.putString("detail_location", this.detailLocation)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("change_location", this.changeLocation)
    result.set("detail_from", this.detailFrom)
    result.set("detail_location", this.detailLocation)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShopCheckoutFreeInputFragmentArgs {
      // The class loader is set before any read so that values unparcelled from the Bundle resolve
      // against this class's loader.
      bundle.classLoader = ShopCheckoutFreeInputFragmentArgs::class.java.classLoader
      val __changeLocation : Boolean
      // A missing key stands for the default, so an empty Bundle gives changeLocation = false here
      // but then fails at detail_from below.
      if (bundle.containsKey("change_location")) {
        __changeLocation = bundle.getBoolean("change_location")
      } else {
        __changeLocation = false
      }
      val __detailFrom : String?
      if (bundle.containsKey("detail_from")) {
        __detailFrom = bundle.getString("detail_from")
      } else {
        throw IllegalArgumentException("Required argument \"detail_from\" is missing and does not have an android:defaultValue")
      }
      if (bundle.containsKey("detail_location")) {
        val detailLocation : String?
        detailLocation = bundle.getString("detail_location")
        return ShopCheckoutFreeInputFragmentArgs(__detailFrom, detailLocation, __changeLocation)
      } else {
        throw IllegalArgumentException("Required argument \"detail_location\" is missing and does not have an android:defaultValue")
      }
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShopCheckoutFreeInputFragmentArgs {
      val __changeLocation : Boolean?
      if (savedStateHandle.contains("change_location")) {
        __changeLocation = savedStateHandle["change_location"]
        // Unlike the Bundle path, a stored null is rejected here because the non-null Boolean
        // property cannot hold it.
        if (__changeLocation == null) {
          throw IllegalArgumentException("Argument \"change_location\" of type boolean does not support null values")
        }
      } else {
        __changeLocation = false
      }
      val __detailFrom : String?
      if (savedStateHandle.contains("detail_from")) {
        __detailFrom = savedStateHandle["detail_from"]
      } else {
        throw IllegalArgumentException("Required argument \"detail_from\" is missing and does not have an android:defaultValue")
      }
      if (savedStateHandle.contains("detail_location")) {
        val detailLocation : String?
        detailLocation = savedStateHandle["detail_location"]
        return ShopCheckoutFreeInputFragmentArgs(__detailFrom, detailLocation, __changeLocation)
      } else {
        throw IllegalArgumentException("Required argument \"detail_location\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
