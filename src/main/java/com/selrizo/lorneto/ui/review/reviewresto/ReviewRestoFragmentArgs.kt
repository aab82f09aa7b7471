/*
 * Holds the four arguments of the restaurant-review screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys order_id, rating, list_resto and from. The two companion
 * readers check each key on its own terms. A missing key takes its default ("", 0.0f, "" or
 * "history"), while a key that is present but holds null throws IllegalArgumentException. toBundle
 * and toSavedStateHandle write all four keys back, so converting an instance out and reading it
 * back gives an equal one.
 */
package com.selrizo.lorneto.ui.review.reviewresto

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ReviewRestoFragmentArgs(
  val orderId: String = "",
  val rating: Float = 0.0f,
  val listResto: String = "",
  val from: String = "history"
) : NavArgs {
    /**
     * Every key is written even when it holds its default, so a reader finds all four keys present
     * and uses no fallbacks.
     */
    public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("order_id", this.orderId)
    result.putFloat("rating", this.rating)
    result.putString("list_resto", this.listResto)
    result.putString("from", this.from)
    return result
  }

  /**
   * Uses the same four keys as toBundle, which are the keys fromSavedStateHandle looks up.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("order_id", this.orderId)
    result.set("rating", this.rating)
    result.set("list_resto", this.listResto)
    result.set("from", this.from)
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReviewRestoFragmentArgs {
      // The class loader of this class is set on the bundle before any value is read from it.
      bundle.setClassLoader(ReviewRestoFragmentArgs::class.java.classLoader)
      val __orderId : String?
      if (bundle.containsKey("order_id")) {
        __orderId = bundle.getString("order_id")
        // A present key with a null value is rejected rather than defaulted, so an explicit null
        // is told apart from an absent key.
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        __orderId = ""
      }
      val __rating : Float
      // getFloat cannot return null, so rating needs no null check here. A bundle holding only
      // order_id="A1" yields ("A1", 0.0f, "", "history").
      if (bundle.containsKey("rating")) {
        __rating = bundle.getFloat("rating")
      } else {
        __rating = 0.0f
      }
      val __listResto : String?
      if (bundle.containsKey("list_resto")) {
        __listResto = bundle.getString("list_resto")
        if (__listResto == null) {
          throw IllegalArgumentException("Argument \"list_resto\" is marked as non-null but was passed a null value.")
        }
      } else {
        __listResto = ""
      }
      val __from : String?
      if (bundle.containsKey("from")) {
        __from = bundle.getString("from")
        if (__from == null) {
          throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
        }
      } else {
        // "history" matches the constructor default, so an absent key and an omitted argument give
        // the same value.
        __from = "history"
      }
      return ReviewRestoFragmentArgs(__orderId, __rating, __listResto, __from)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewRestoFragmentArgs {
      val __orderId : String?
      if (savedStateHandle.contains("order_id")) {
        __orderId = savedStateHandle["order_id"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value")
        }
      } else {
        __orderId = ""
      }
      // rating is read as a nullable Float here because the handle's lookup can return null for a
      // present key, unlike Bundle.getFloat, so a null check is added.
      val __rating : Float?
      if (savedStateHandle.contains("rating")) {
        __rating = savedStateHandle["rating"]
        if (__rating == null) {
          throw IllegalArgumentException("Argument \"rating\" of type float does not support null values")
        }
      } else {
        __rating = 0.0f
      }
      val __listResto : String?
      if (savedStateHandle.contains("list_resto")) {
        __listResto = savedStateHandle["list_resto"]
        if (__listResto == null) {
          throw IllegalArgumentException("Argument \"list_resto\" is marked as non-null but was passed a null value")
        }
      } else {
        __listResto = ""
      }
      val __from : String?
      if (savedStateHandle.contains("from")) {
        __from = savedStateHandle["from"]
        if (__from == null) {
          throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value")
        }
      } else {
        __from = "history"
      }
      return ReviewRestoFragmentArgs(__orderId, __rating, __listResto, __from)
    }
  }
}
