/*
 * Carries the four arguments of a destination and converts them to and from a Bundle or a
 * SavedStateHandle under fixed string keys. toBundle pairs with fromBundle, and toSavedStateHandle
 * with fromSavedStateHandle, so each pair must agree on the keys, including "search_text" for
 * searchText. Reading requires the categoryString and search_text keys to be present, while
 * categoryMenu falls back to null and isRecommend to false when their keys are absent.
 */
package com.lorneto.food.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selrizo.lorneto.core.data.response.lorneto.ListCategory
import java.io.Serializable

/**
 * categoryString and searchText have no defaults, and the readers throw if their keys are missing,
 * though a key that is present may still hold null.
 */
data class ForyouFragmentArgs(
  val categoryString: String?,
  val searchText: String?,
  val categoryMenu: ListCategory? = null,
  val isRecommend: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // ListCategory is stored as Parcelable when its class implements it, otherwise as
    // Serializable; if it implements neither, no categoryMenu entry is written. A null
    // categoryMenu is still written under its key, so a reader sees the key present with a null
    // value.
    if (Parcelable::class.java.isAssignableFrom(ListCategory::class.java)) {
      result.putParcelable("categoryMenu", this.categoryMenu as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ListCategory::class.java)) {
      result.putSerializable("categoryMenu", this.categoryMenu as Serializable?)
    }
    result.putBoolean("isRecommend", this.isRecommend)
    result.putString("categoryString", this.categoryString)
    result.putString("search_text", this.searchText)
    return result
  }

  /**
   * Writes the same keys and value rules as toBundle, so fromSavedStateHandle can read back what
   * this produces.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ListCategory::class.java)) {
      result.set("categoryMenu", this.categoryMenu as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ListCategory::class.java)) {
      result.set("categoryMenu", this.categoryMenu as Serializable?)
    }
    result.set("isRecommend", this.isRecommend)
    result.set("categoryString", this.categoryString)
    result.set("search_text", this.searchText)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForyouFragmentArgs {
      // Setting the class loader before any read lets the bundle unmarshal a ListCategory
      // Parcelable with this app's classes.
      bundle.classLoader = ForyouFragmentArgs::class.java.classLoader
      val __categoryMenu : ListCategory?
      if (bundle.containsKey("categoryMenu")) {
        // Repeats the writer's type rule: a present categoryMenu key is accepted only when
        // ListCategory is Parcelable or Serializable, otherwise reading fails with
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ListCategory::class.java) ||
            Serializable::class.java.isAssignableFrom(ListCategory::class.java)) {
          __categoryMenu = bundle.get("categoryMenu") as ListCategory?
        } else {
          throw UnsupportedOperationException(ListCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __categoryMenu = null
      }
      val __isRecommend : Boolean
      // An absent isRecommend key means false, matching the constructor default.
      if (bundle.containsKey("isRecommend")) {
        __isRecommend = bundle.getBoolean("isRecommend")
      } else {
        __isRecommend = false
      }
      val __categoryString : String?
      if (bundle.containsKey("categoryString")) {
        __categoryString = bundle.getString("categoryString")
      } else {
        throw IllegalArgumentException("Required argument \"categoryString\" is missing and does not have an android:defaultValue")
      }
      val __searchText : String?
      if (bundle.containsKey("search_text")) {
        __searchText = bundle.getString("search_text")
      } else {
        throw IllegalArgumentException("Required argument \"search_text\" is missing and does not have an android:defaultValue")
      }
      return ForyouFragmentArgs(__categoryString, __searchText, __categoryMenu, __isRecommend)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForyouFragmentArgs {
      val __categoryMenu : ListCategory?
      if (savedStateHandle.contains("categoryMenu")) {
        if (Parcelable::class.java.isAssignableFrom(ListCategory::class.java) ||
            Serializable::class.java.isAssignableFrom(ListCategory::class.java)) {
          __categoryMenu = savedStateHandle.get<ListCategory?>("categoryMenu")
        } else {
          throw UnsupportedOperationException(ListCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __categoryMenu = null
      }
      val __isRecommend : Boolean?
      if (savedStateHandle.contains("isRecommend")) {
        __isRecommend = savedStateHandle.get<Boolean>("isRecommend")
        // A SavedStateHandle can hold an explicit null under a key, which a Boolean argument
        // cannot take, so that case throws instead of falling back to false.
        if (__isRecommend == null) {
          throw IllegalArgumentException("Argument \"isRecommend\" of type boolean does not support null values")
        }
      } else {
        __isRecommend = false
      }
      val __categoryString : String?
      if (savedStateHandle.contains("categoryString")) {
        __categoryString = savedStateHandle.get<String?>("categoryString")
      } else {
        throw IllegalArgumentException("Required argument \"categoryString\" is missing and does not have an android:defaultValue")
      }
      val __searchText : String?
      if (savedStateHandle.contains("search_text")) {
        __searchText = savedStateHandle.get<String?>("search_text")
      } else {
        throw IllegalArgumentException("Required argument \"search_text\" is missing and does not have an android:defaultValue")
      }
      return ForyouFragmentArgs(__categoryString, __searchText, __categoryMenu, __isRecommend)
    }
  }
}
