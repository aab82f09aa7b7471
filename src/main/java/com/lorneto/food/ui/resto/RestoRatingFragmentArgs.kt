/*
 * Holds three navigation arguments and converts them to and from a Bundle or a SavedStateHandle
 * under the same string keys. The to-methods write every field. The from-methods read each key if
 * it is present, and otherwise fall back to the same defaults as the constructor.
 */
package com.lorneto.food.ui.resto

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Defaults are 0, 0 and an empty string; rating may also be null, unlike the two Ints.
 */
data class RestoRatingFragmentArgs(
  val idMerchant: Int = 0,
  val isNew: Int = 0,
  val rating: String? = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("id_merchant", this.idMerchant)
    result.putInt("is_new", this.isNew)
    result.putString("rating", this.rating)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id_merchant", this.idMerchant)
    result.set("is_new", this.isNew)
    result.set("rating", this.rating)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RestoRatingFragmentArgs {
      // The class loader is set before any read so values are unparcelled with this class's
      // loader.
      bundle.classLoader = RestoRatingFragmentArgs::class.java.classLoader
      val __idMerchant : Int
      if (bundle.containsKey("id_merchant")) {
        __idMerchant = bundle.getInt("id_merchant")
      } else {
        __idMerchant = 0
      }
      val __isNew : Int
      if (bundle.containsKey("is_new")) {
        __isNew = bundle.getInt("is_new")
      } else {
        __isNew = 0
      }
      val __rating : String?
      if (bundle.containsKey("rating")) {
        // A present key holding null keeps null; only an absent key gives the empty string.
        __rating = bundle.getString("rating")
      } else {
        __rating = ""
      }
      return RestoRatingFragmentArgs(__idMerchant, __isNew, __rating)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RestoRatingFragmentArgs {
      val __idMerchant : Int?
      if (savedStateHandle.contains("id_merchant")) {
        __idMerchant = savedStateHandle.get<Int?>("id_merchant")
        // Unlike the Bundle path, a present key holding null is rejected, not defaulted:
        // id_merchant=null throws.
        if (__idMerchant == null) {
          throw IllegalArgumentException("Argument \"id_merchant\" of type integer does not support null values")
        }
      } else {
        __idMerchant = 0
      }
      val __isNew : Int?
      if (savedStateHandle.contains("is_new")) {
        __isNew = savedStateHandle.get<Int?>("is_new")
        if (__isNew == null) {
          throw IllegalArgumentException("Argument \"is_new\" of type integer does not support null values")
        }
      } else {
        __isNew = 0
      }
      val __rating : String?
      if (savedStateHandle.contains("rating")) {
        // A stored null rating is accepted and passes through unchanged.
        __rating = savedStateHandle.get<String?>("rating")
      } else {
        __rating = ""
      }
      return RestoRatingFragmentArgs(__idMerchant, __isNew, __rating)
    }
  }
}
