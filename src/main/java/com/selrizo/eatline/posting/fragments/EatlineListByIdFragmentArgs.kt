/*
 * Carries mainKey and openComment for the post-by-id screen and converts them to and from a Bundle
 * or a SavedStateHandle under the same key names. Missing keys give the defaults "" and false. A
 * key that is present with a null value throws IllegalArgumentException, so a caller building the
 * bundle by hand must either omit mainKey or give it a string.
 */
package com.selrizo.eatline.posting.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EatlineListByIdFragmentArgs(
  val mainKey: String = "",
  val openComment: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("mainKey", this.mainKey)
    result.putBoolean("openComment", this.openComment)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("mainKey", this.mainKey)
    result.set("openComment", this.openComment)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EatlineListByIdFragmentArgs {
      bundle.setClassLoader(EatlineListByIdFragmentArgs::class.java.classLoader)
      val __mainKey : String?
      if (bundle.containsKey("mainKey")) {
        // Bundle.getString yields null for a stored null or a non-string value, which is why this
        // branch checks for null even though the field is non-null.
        __mainKey = bundle.getString("mainKey")
        if (__mainKey == null) {
          throw IllegalArgumentException("Argument \"mainKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        __mainKey = ""
      }
      val __openComment : Boolean
      if (bundle.containsKey("openComment")) {
        __openComment = bundle.getBoolean("openComment")
      } else {
        __openComment = false
      }
      return EatlineListByIdFragmentArgs(__mainKey, __openComment)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EatlineListByIdFragmentArgs {
      val __mainKey : String?
      if (savedStateHandle.contains("mainKey")) {
        __mainKey = savedStateHandle.get<String?>("mainKey")
        if (__mainKey == null) {
          throw IllegalArgumentException("Argument \"mainKey\" is marked as non-null but was passed a null value")
        }
      } else {
        __mainKey = ""
      }
      val __openComment : Boolean?
      if (savedStateHandle.contains("openComment")) {
        // The SavedStateHandle stores the Boolean boxed, so an explicit null can reach here, and
        // it is rejected rather than read as false.
        __openComment = savedStateHandle.get<Boolean>("openComment")
        if (__openComment == null) {
          throw IllegalArgumentException("Argument \"openComment\" of type boolean does not support null values")
        }
      } else {
        __openComment = false
      }
      return EatlineListByIdFragmentArgs(__mainKey, __openComment)
    }
  }
}
