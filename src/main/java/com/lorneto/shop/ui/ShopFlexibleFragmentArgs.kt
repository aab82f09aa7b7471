/*
 * Holds the single listAddr argument and copies it between the object and a Bundle or a
 * SavedStateHandle under the key listAddr, using an empty string wherever the key is absent.
 */
package com.lorneto.shop.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShopFlexibleFragmentArgs(
  val listAddr: String? = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("listAddr", this.listAddr)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("listAddr", this.listAddr)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShopFlexibleFragmentArgs {
      bundle.classLoader = ShopFlexibleFragmentArgs::class.java.classLoader
      // If the key is missing, the value falls back to the same empty string the constructor
      // default uses, so both routes agree.
      val __listAddr : String?
      if (bundle.containsKey("listAddr")) {
        __listAddr = bundle.getString("listAddr")
      } else {
        __listAddr = ""
      }
      return ShopFlexibleFragmentArgs(__listAddr)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShopFlexibleFragmentArgs {
      val __listAddr : String?
      if (savedStateHandle.contains("listAddr")) {
        // If the key is present but mapped to null, this returns null, since no null check is made
        // on this nullable argument.
        __listAddr = savedStateHandle["listAddr"]
      } else {
        __listAddr = ""
      }
      return ShopFlexibleFragmentArgs(__listAddr)
    }
  }
}
