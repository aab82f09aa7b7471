/*
 * Holds the shop screen's three arguments under the same keys and rules as the checkout free-input
 * arguments, converting them to and from a Bundle or a SavedStateHandle. The two writers always
 * emit every key, while the two readers fill in only changeLocation when its key is absent and
 * throw IllegalArgumentException when either detail key is missing.
 */
package com.lorneto.shop.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShopFragmentArgs(
  val detailFrom: String?,
  val detailLocation: String?,
  val changeLocation: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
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
    fun fromBundle(bundle: Bundle): ShopFragmentArgs {
      bundle.classLoader = ShopFragmentArgs::class.java.classLoader
      // A present key is read with getBoolean, which gives false when the stored value is not a
      // boolean.
      val __changeLocation : Boolean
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
      // The last required key is checked here, and the object is built only inside this branch
      // once detailFrom and changeLocation are settled.
      if (bundle.containsKey("detail_location")) {
        val detailLocation : String?
        detailLocation = bundle.getString("detail_location")
        return ShopFragmentArgs(__detailFrom, detailLocation, __changeLocation)
      } else {
        throw IllegalArgumentException("Required argument \"detail_location\" is missing and does not have an android:defaultValue")
      }
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShopFragmentArgs {
      // This is declared nullable because the handle lookup may return null; the check below
      // guarantees a non-null value before construction.
      val __changeLocation : Boolean?
      if (savedStateHandle.contains("change_location")) {
        __changeLocation = savedStateHandle["change_location"]
        if (__changeLocation == null) {
          throw IllegalArgumentException("Argument \"change_location\" of type boolean does not support null values")
        }
      } else {
        __changeLocation = false
      }
      val __detailFrom : String?
      if (savedStateHandle.contains("detail_from")) {
        // A key present with a null value is accepted, because detailFrom is nullable.
        __detailFrom = savedStateHandle["detail_from"]
      } else {
        throw IllegalArgumentException("Required argument \"detail_from\" is missing and does not have an android:defaultValue")
      }
      if (savedStateHandle.contains("detail_location")) {
        val detailLocation : String?
        detailLocation = savedStateHandle["detail_location"]
        return ShopFragmentArgs(__detailFrom, detailLocation, __changeLocation)
      } else {
        throw IllegalArgumentException("Required argument \"detail_location\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
