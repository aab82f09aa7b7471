/*
 * Holds the banner story screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the same four keys. relatedImageStr is the only required argument. When
 * their key is absent, mainKey defaults to the empty string, currentPos to 0 and relatedImages to
 * null. Both readers throw IllegalArgumentException when relatedImageStr is missing, or when a key
 * for a non-null argument is present but holds null.
 */
package com.selrizo.eatline.posting.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EatlineListBanner2FragmentArgs(
  val relatedImageStr: String,
  val mainKey: String = "",
  val currentPos: Int = 0,
  val relatedImages: Array<String>? = null
) : NavArgs {
  /**
   * Writes every field, including a null relatedImages, so fromBundle finds all four keys present.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("mainKey", this.mainKey)
    result.putInt("currentPos", this.currentPos)
    result.putStringArray("relatedImages", this.relatedImages)
    result.putString("relatedImageStr", this.relatedImageStr)
    return result
  }

  /**
   * Stores all four keys, so a round trip through fromSavedStateHandle never falls back to
   * defaults.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("mainKey", this.mainKey)
    result.set("currentPos", this.currentPos)
    result.set("relatedImages", this.relatedImages)
    result.set("relatedImageStr", this.relatedImageStr)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EatlineListBanner2FragmentArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.classLoader = EatlineListBanner2FragmentArgs::class.java.classLoader
      val __mainKey : String?
      if (bundle.containsKey("mainKey")) {
        __mainKey = bundle.getString("mainKey")
        if (__mainKey == null) {
          throw IllegalArgumentException("Argument \"mainKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        __mainKey = ""
      }
      val __currentPos : Int
      if (bundle.containsKey("currentPos")) {
        // getInt cannot return null, so a present key is taken as it is.
        __currentPos = bundle.getInt("currentPos")
      } else {
        __currentPos = 0
      }
      val __relatedImages : Array<String>?
      if (bundle.containsKey("relatedImages")) {
        // A present key holding null is accepted, because relatedImages is nullable.
        __relatedImages = bundle.getStringArray("relatedImages")
      } else {
        __relatedImages = null
      }
      val __relatedImageStr : String?
      if (bundle.containsKey("relatedImageStr")) {
        __relatedImageStr = bundle.getString("relatedImageStr")
        if (__relatedImageStr == null) {
          throw IllegalArgumentException("Argument \"relatedImageStr\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Unlike the optional keys, a missing relatedImageStr has no fallback.
        throw IllegalArgumentException("Required argument \"relatedImageStr\" is missing and does not have an android:defaultValue")
      }
      // relatedImageStr comes first, matching the constructor's parameter order.
      return EatlineListBanner2FragmentArgs(__relatedImageStr, __mainKey, __currentPos,
          __relatedImages)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EatlineListBanner2FragmentArgs {
      val __mainKey : String?
      if (savedStateHandle.contains("mainKey")) {
        __mainKey = savedStateHandle["mainKey"]
        if (__mainKey == null) {
          throw IllegalArgumentException("Argument \"mainKey\" is marked as non-null but was passed a null value")
        }
      } else {
        __mainKey = ""
      }
      // Unlike the Bundle path, the handle returns a boxed value, so a present key holding null
      // has to be rejected for this Int.
      val __currentPos : Int?
      if (savedStateHandle.contains("currentPos")) {
        __currentPos = savedStateHandle["currentPos"]
        if (__currentPos == null) {
          throw IllegalArgumentException("Argument \"currentPos\" of type integer does not support null values")
        }
      } else {
        __currentPos = 0
      }
      val __relatedImages : Array<String>?
      if (savedStateHandle.contains("relatedImages")) {
        __relatedImages = savedStateHandle["relatedImages"]
      } else {
        __relatedImages = null
      }
      val __relatedImageStr : String?
      if (savedStateHandle.contains("relatedImageStr")) {
        __relatedImageStr = savedStateHandle["relatedImageStr"]
        if (__relatedImageStr == null) {
          throw IllegalArgumentException("Argument \"relatedImageStr\" is marked as non-null but was passed a null value")
        }
      } else {
        // Same rule as fromBundle: relatedImageStr has no default.
        throw IllegalArgumentException("Required argument \"relatedImageStr\" is missing and does not have an android:defaultValue")
      }
      return EatlineListBanner2FragmentArgs(__relatedImageStr, __mainKey, __currentPos,
          __relatedImages)
    }
  }
}
