/*
 * Holds the five navigation arguments of the banner-food story screen and converts them to and
 * from a Bundle or a SavedStateHandle under the same key names. `relatedImageStr` is the only
 * argument without a default. Both `from` functions check whether a key is present before reading
 * it. An absent key gets its default, or throws for `relatedImageStr`. A key that is present but
 * holds null is rejected for every non-null argument.
 */
package com.selrizo.eatline.posting.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * `relatedImageStr` comes first because it has no default, and both `from` functions pass the
 * values by position in this order.
 */
data class EatlineListBannerFoodFragmentArgs(
  val relatedImageStr: String,
  val mainKey: String = "",
  val currentPos: Int = 0,
  val isJastip: Int = 0,
  val relatedImages: Array<String>? = null
) : NavArgs {
  /**
   * Every field is written, defaults included, so `fromBundle` on the result rebuilds an equal set
   * of values; a null `relatedImages` is stored under its key and read back as null.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("mainKey", this.mainKey)
    result.putInt("currentPos", this.currentPos)
    result.putInt("isJastip", this.isJastip)
    result.putStringArray("relatedImages", this.relatedImages)
    result.putString("relatedImageStr", this.relatedImageStr)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("mainKey", this.mainKey)
    result.set("currentPos", this.currentPos)
    result.set("isJastip", this.isJastip)
    result.set("relatedImages", this.relatedImages)
    result.set("relatedImageStr", this.relatedImageStr)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EatlineListBannerFoodFragmentArgs {
      // The class loader is set on the bundle before any values are read from it.
      bundle.setClassLoader(EatlineListBannerFoodFragmentArgs::class.java.classLoader)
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
        __currentPos = bundle.getInt("currentPos")
      } else {
        __currentPos = 0
      }
      val __isJastip : Int
      if (bundle.containsKey("isJastip")) {
        __isJastip = bundle.getInt("isJastip")
      } else {
        __isJastip = 0
      }
      val __relatedImages : Array<String>?
      if (bundle.containsKey("relatedImages")) {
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
        throw IllegalArgumentException("Required argument \"relatedImageStr\" is missing and does not have an android:defaultValue")
      }
      return EatlineListBannerFoodFragmentArgs(__relatedImageStr, __mainKey, __currentPos, __isJastip, __relatedImages)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EatlineListBannerFoodFragmentArgs {
      val __mainKey : String?
      if (savedStateHandle.contains("mainKey")) {
        __mainKey = savedStateHandle["mainKey"]
        if (__mainKey == null) {
          throw IllegalArgumentException("Argument \"mainKey\" is marked as non-null but was passed a null value")
        }
      } else {
        __mainKey = ""
      }
      val __currentPos : Int?
      if (savedStateHandle.contains("currentPos")) {
        // The handle returns a nullable value, so a stored null integer is rejected here rather
        // than becoming 0.
        __currentPos = savedStateHandle["currentPos"]
        if (__currentPos == null) {
          throw IllegalArgumentException("Argument \"currentPos\" of type integer does not support null values")
        }
      } else {
        __currentPos = 0
      }
      val __isJastip : Int?
      if (savedStateHandle.contains("isJastip")) {
        __isJastip = savedStateHandle["isJastip"]
        if (__isJastip == null) {
          throw IllegalArgumentException("Argument \"isJastip\" of type integer does not support null values")
        }
      } else {
        __isJastip = 0
      }
      val __relatedImages : Array<String>?
      if (savedStateHandle.contains("relatedImages")) {
        // The stored value is taken as a string array by an unchecked generic read.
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
        throw IllegalArgumentException("Required argument \"relatedImageStr\" is missing and does not have an android:defaultValue")
      }
      return EatlineListBannerFoodFragmentArgs(__relatedImageStr, __mainKey, __currentPos, __isJastip,
          __relatedImages)
    }
  }
}
