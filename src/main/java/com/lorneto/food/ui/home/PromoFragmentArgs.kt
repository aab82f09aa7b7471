/*
 * Carries one optional search keyword into the promo screen and converts it to and from a Bundle
 * or SavedStateHandle under the "keyword" key. A missing key falls back to an empty string.
 */
package com.lorneto.food.ui.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class PromoFragmentArgs(
  public val keyword: String? = "",
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("keyword", this.keyword)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("keyword", this.keyword)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PromoFragmentArgs {
      // Setting the class loader before reading lets the Bundle unparcel any app classes it holds.
      bundle.setClassLoader(PromoFragmentArgs::class.java.classLoader)
      val keyword : String?
      if (bundle.containsKey("keyword")) {
        keyword = bundle.getString("keyword")
      } else {
        keyword = ""
      }
      return PromoFragmentArgs(keyword)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromoFragmentArgs {
      val keyword : String?
      if (savedStateHandle.contains("keyword")) {
        keyword = savedStateHandle["keyword"]
      } else {
        keyword = ""
      }
      return PromoFragmentArgs(keyword)
    }
  }
}
