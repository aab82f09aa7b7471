/*
 * Holds one nullable search-text argument under the key "search_text" and converts it to and from
 * a Bundle or a SavedStateHandle. A stored null is passed through unchanged. Only a missing key
 * falls back to the empty string.
 */
package com.lorneto.food.ui.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NearbyFragmentArgs(
  val searchText: String? = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("search_text", this.searchText)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("search_text", this.searchText)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NearbyFragmentArgs {
      bundle.classLoader = NearbyFragmentArgs::class.java.classLoader
      val __searchText : String?
      if (bundle.containsKey("search_text")) {
        // There is no null check here: putString("search_text", null) gives searchText null, while
        // an absent key gives "".
        __searchText = bundle.getString("search_text")
      } else {
        __searchText = ""
      }
      return NearbyFragmentArgs(__searchText)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NearbyFragmentArgs {
      val __searchText : String?
      if (savedStateHandle.contains("search_text")) {
        // Like the Bundle path, this keeps a stored null and substitutes "" only when the key is
        // absent.
        __searchText = savedStateHandle["search_text"]
      } else {
        __searchText = ""
      }
      return NearbyFragmentArgs(__searchText)
    }
  }
}
