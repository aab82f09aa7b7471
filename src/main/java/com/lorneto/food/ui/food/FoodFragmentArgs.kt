/*
 * Holds the four navigation arguments of the food screen and converts them to and from a Bundle or
 * a SavedStateHandle under the keys keyword, change_location, detail_from and detail_location.
 * Both readers use the default (an empty string or false) when a key is absent, and otherwise use
 * whatever is stored. keyword must be non-null when it is present, while the two detail values may
 * come back null.
 */
package com.lorneto.food.ui.food

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FoodFragmentArgs(
  val keyword: String = "",
  val changeLocation: Boolean = false,
  val detailFrom: String? = "",
  val detailLocation: String? = "",
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("keyword", this.keyword)
    result.putBoolean("change_location", this.changeLocation)
    result.putString("detail_from", this.detailFrom)
    result.putString("detail_location", this.detailLocation)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("keyword", this.keyword)
    result.set("change_location", this.changeLocation)
    result.set("detail_from", this.detailFrom)
    result.set("detail_location", this.detailLocation)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FoodFragmentArgs {
      // The class loader is set before any value is read, so stored values are unparcelled with
      // this class's loader.
      bundle.classLoader = FoodFragmentArgs::class.java.classLoader
      val __keyword : String?
      if (bundle.containsKey("keyword")) {
        __keyword = bundle.getString("keyword")
        // A key that is present but null is rejected rather than replaced by the default.
        if (__keyword == null) {
          throw IllegalArgumentException("Argument \"keyword\" is marked as non-null but was passed a null value.")
        }
      } else {
        __keyword = ""
      }
      val __changeLocation : Boolean
      // Unlike the SavedStateHandle reader, a stored null here does not throw; getBoolean simply
      // returns false.
      __changeLocation = if (bundle.containsKey("change_location")) {
        bundle.getBoolean("change_location")
      } else {
        false
      }
      val __detailFrom : String?
      if (bundle.containsKey("detail_from")) {
        // A stored null is kept, so detailFrom can end up null even though its default is an empty
        // string.
        __detailFrom = bundle.getString("detail_from")
      } else {
        __detailFrom = ""
      }
      val __detailLocation : String?
      if (bundle.containsKey("detail_location")) {
        __detailLocation = bundle.getString("detail_location")
      } else {
        __detailLocation = ""
      }
      return FoodFragmentArgs(__keyword, __changeLocation, __detailFrom, __detailLocation)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FoodFragmentArgs {
      val __keyword : String?
      if (savedStateHandle.contains("keyword")) {
        __keyword = savedStateHandle["keyword"]
        if (__keyword == null) {
          throw IllegalArgumentException("Argument \"keyword\" is marked as non-null but was passed a null value")
        }
      } else {
        __keyword = ""
      }
      // The Boolean is nullable here so that a stored null can be detected and rejected on the
      // next lines.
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
        __detailFrom = savedStateHandle["detail_from"]
      } else {
        __detailFrom = ""
      }
      val __detailLocation : String?
      if (savedStateHandle.contains("detail_location")) {
        __detailLocation = savedStateHandle["detail_location"]
      } else {
        __detailLocation = ""
      }
      return FoodFragmentArgs(__keyword, __changeLocation, __detailFrom, __detailLocation)
    }
  }
}
