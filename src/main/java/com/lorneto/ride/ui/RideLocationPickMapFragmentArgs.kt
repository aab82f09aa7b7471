/*
 * Holds the single listAddr navigation argument for the ride location pick map screen. It converts
 * that argument to and from a Bundle or a SavedStateHandle under the key "listAddr".
 */
package com.lorneto.ride.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class RideLocationPickMapFragmentArgs(
  public val listAddr: String? = ""
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("listAddr", this.listAddr)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["listAddr"] = this.listAddr
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RideLocationPickMapFragmentArgs {
      // Setting this class's loader before reading lets the bundle unparcel its contents with
      // classes visible to this module.
      bundle.setClassLoader(RideLocationPickMapFragmentArgs::class.java.classLoader)
      val __listAddr : String?
      if (bundle.containsKey("listAddr")) {
        __listAddr = bundle.getString("listAddr")
      } else {
        __listAddr = ""
      }
      return RideLocationPickMapFragmentArgs(__listAddr)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RideLocationPickMapFragmentArgs {
      val __listAddr : String?
      if (savedStateHandle.contains("listAddr")) {
        __listAddr = savedStateHandle["listAddr"]
      } else {
        __listAddr = ""
      }
      return RideLocationPickMapFragmentArgs(__listAddr)
    }
  }
}
