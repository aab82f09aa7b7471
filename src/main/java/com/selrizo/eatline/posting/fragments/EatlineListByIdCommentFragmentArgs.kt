/*
 * Holds the three navigation arguments for the comment-based post list and converts them to and
 * from a Bundle or a SavedStateHandle under the keys mainKey, loadType and openComment. Each
 * reader falls back to the constructor defaults ("", 0, false) when a key is absent. When a key is
 * present but holds null, the reader throws IllegalArgumentException. toBundle and fromBundle
 * round-trip the same values, and so do the SavedStateHandle pair.
 */
package com.selrizo.eatline.posting.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EatlineListByIdCommentFragmentArgs(
  val mainKey: String = "",
  val loadType: Int = 0,
  val openComment: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("mainKey", this.mainKey)
    result.putInt("loadType", this.loadType)
    result.putBoolean("openComment", this.openComment)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("mainKey", this.mainKey)
    result.set("loadType", this.loadType)
    result.set("openComment", this.openComment)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EatlineListByIdCommentFragmentArgs {
      bundle.setClassLoader(EatlineListByIdCommentFragmentArgs::class.java.classLoader)
      val __mainKey : String?
      if (bundle.containsKey("mainKey")) {
        __mainKey = bundle.getString("mainKey")
        // getString returns null both for a stored null and for a non-string value under the key,
        // so a present mainKey that yields null is rejected rather than replaced by the empty
        // default.
        if (__mainKey == null) {
          throw IllegalArgumentException("Argument \"mainKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        __mainKey = ""
      }
      val __loadType : Int
      if (bundle.containsKey("loadType")) {
        // Unlike mainKey, loadType can never come back null from a Bundle: getInt returns 0 for a
        // mistyped value, so only the absent-key branch needs to supply the default.
        __loadType = bundle.getInt("loadType")
      } else {
        __loadType = 0
      }
      val __openComment : Boolean
      if (bundle.containsKey("openComment")) {
        __openComment = bundle.getBoolean("openComment")
      } else {
        __openComment = false
      }
      return EatlineListByIdCommentFragmentArgs(__mainKey, __loadType, __openComment)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EatlineListByIdCommentFragmentArgs {
      val __mainKey : String?
      if (savedStateHandle.contains("mainKey")) {
        __mainKey = savedStateHandle.get<String?>("mainKey")
        if (__mainKey == null) {
          throw IllegalArgumentException("Argument \"mainKey\" is marked as non-null but was passed a null value")
        }
      } else {
        __mainKey = ""
      }
      // A SavedStateHandle holds loadType and openComment as boxed objects, so they are read as
      // nullable, and an explicit null throws instead of becoming 0 or false.
      val __loadType : Int?
      if (savedStateHandle.contains("loadType")) {
        __loadType = savedStateHandle.get<Int>("loadType")
        if (__loadType == null) {
          throw IllegalArgumentException("Argument \"loadType\" of type integer does not support null values")
        }
      } else {
        __loadType = 0
      }
      val __openComment : Boolean?
      if (savedStateHandle.contains("openComment")) {
        __openComment = savedStateHandle.get<Boolean>("openComment")
        if (__openComment == null) {
          throw IllegalArgumentException("Argument \"openComment\" of type boolean does not support null values")
        }
      } else {
        __openComment = false
      }
      return EatlineListByIdCommentFragmentArgs(__mainKey, __loadType, __openComment)
    }
  }
}
