/*
 * Converts two navigation arguments, a position and a history flag, between a Bundle or
 * SavedStateHandle and a typed value, using the keys "item_position" and "is_history" in every
 * direction. When a key is missing, reading falls back to 0 or false, the same as the constructor
 * defaults.
 */
package com.lorneto.history.ui.history

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HistoryFragmentArgs(
  val itemPosition: Int = 0,
  val isHistory: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("item_position", this.itemPosition)
    result.putBoolean("is_history", this.isHistory)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("item_position", this.itemPosition)
    result.set("is_history", this.isHistory)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HistoryFragmentArgs {
      // Gives the bundle this class's loader before any value is read from it.
      bundle.classLoader = HistoryFragmentArgs::class.java.classLoader
      val __itemPosition : Int
      // An absent key and a stored 0 both give 0, so an empty bundle yields itemPosition 0 and
      // isHistory false.
      if (bundle.containsKey("item_position")) {
        __itemPosition = bundle.getInt("item_position")
      } else {
        __itemPosition = 0
      }
      val __isHistory : Boolean
      if (bundle.containsKey("is_history")) {
        __isHistory = bundle.getBoolean("is_history")
      } else {
        __isHistory = false
      }
      return HistoryFragmentArgs(__itemPosition, __isHistory)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HistoryFragmentArgs {
      val __itemPosition : Int?
      if (savedStateHandle.contains("item_position")) {
        __itemPosition = savedStateHandle["item_position"]
        // A key that is present but maps to null throws, while an absent key falls back to the
        // default.
        if (__itemPosition == null) {
          throw IllegalArgumentException("Argument \"item_position\" of type integer does not support null values")
        }
      } else {
        __itemPosition = 0
      }
      val __isHistory : Boolean?
      if (savedStateHandle.contains("is_history")) {
        __isHistory = savedStateHandle["is_history"]
        if (__isHistory == null) {
          throw IllegalArgumentException("Argument \"is_history\" of type boolean does not support null values")
        }
      } else {
        __isHistory = false
      }
      return HistoryFragmentArgs(__itemPosition, __isHistory)
    }
  }
}
