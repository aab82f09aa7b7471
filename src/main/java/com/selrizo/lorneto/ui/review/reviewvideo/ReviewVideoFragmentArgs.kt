/*
 * Carries the seven arguments of the review-video screen between a Bundle or SavedStateHandle and
 * a typed value object. toBundle and toSavedStateHandle write every field under a fixed snake_case
 * key, and fromBundle and fromSavedStateHandle read the same keys back, so the key strings in
 * writers and readers must stay identical. A missing key falls back to the constructor default
 * (empty string, 0 rating, null item). A key that is present but holds null for a non-null field
 * throws IllegalArgumentException. The item object is written or read only if DataRateMerchantItem
 * is Parcelable or Serializable, which is checked by reflection at runtime.
 */
package com.selrizo.lorneto.ui.review.reviewvideo

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selrizo.lorneto.core.data.response.lorneto.DataRateMerchantItem
import java.io.Serializable

/**
 * The defaults here match the fallbacks in both readers, so ReviewVideoFragmentArgs() and
 * fromBundle(Bundle()) give equal values.
 */
data class ReviewVideoFragmentArgs(
  val orderId: String = "",
  val rating: Float = 0f,
  val note: String = "",
  val listResto: String = "",
  val listFeedback: String = "",
  val itemRestoObj: DataRateMerchantItem? = null,
  val itemRestoString: String = ""
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call and writes every key. The only exception is item_resto_obj,
   * which is skipped when neither branch below applies, so fromBundle then falls back to null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("order_id", this.orderId)
    result.putFloat("rating", this.rating)
    result.putString("note", this.note)
    result.putString("list_resto", this.listResto)
    result.putString("list_feedback", this.listFeedback)
    // Parcelable is tried before Serializable, so a class implementing both is parceled. A null
    // item is stored as a null entry, which fromBundle reads back as null.
    if (Parcelable::class.java.isAssignableFrom(DataRateMerchantItem::class.java)) {
      result.putParcelable("item_resto_obj", this.itemRestoObj as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DataRateMerchantItem::class.java)) {
      result.putSerializable("item_resto_obj", this.itemRestoObj as Serializable?)
    }
    result.putString("item_resto_string", this.itemRestoString)
    return result
  }

  /**
   * Mirrors toBundle key for key so the result can feed fromSavedStateHandle; rating is stored as
   * a boxed Float.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("order_id", this.orderId)
    result.set("rating", this.rating)
    result.set("note", this.note)
    result.set("list_resto", this.listResto)
    result.set("list_feedback", this.listFeedback)
    if (Parcelable::class.java.isAssignableFrom(DataRateMerchantItem::class.java)) {
      result.set("item_resto_obj", this.itemRestoObj as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DataRateMerchantItem::class.java)) {
      result.set("item_resto_obj", this.itemRestoObj as Serializable?)
    }
    result.set("item_resto_string", this.itemRestoString)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewVideoFragmentArgs {
      // The class loader is set before any read so that a parcelled item of an app class can be
      // unparcelled when item_resto_obj is read.
      bundle.setClassLoader(ReviewVideoFragmentArgs::class.java.getClassLoader())
      val _orderId : String
      if (bundle.containsKey("order_id")) {
        // A present null is rejected rather than defaulted: a Bundle mapping order_id to null
        // throws, while a Bundle without the key yields an empty string.
        _orderId = bundle.getString("order_id") ?: throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
      } else {
        _orderId = ""
      }
      val _rating : Float
      if (bundle.containsKey("rating")) {
        // A primitive float cannot be null, so no null check is made; a missing key gives 0.0f,
        // the same as the constructor default.
        _rating = bundle.getFloat("rating")
      } else {
        _rating = 0.0f
      }
      val _note : String
      if (bundle.containsKey("note")) {
        _note = bundle.getString("note") ?: throw IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value.")
      } else {
        _note = ""
      }
      val _listResto : String
      if (bundle.containsKey("list_resto")) {
        _listResto = bundle.getString("list_resto") ?: throw IllegalArgumentException("Argument \"list_resto\" is marked as non-null but was passed a null value.")
      } else {
        _listResto = ""
      }
      val _listFeedback : String
      if (bundle.containsKey("list_feedback")) {
        _listFeedback = bundle.getString("list_feedback") ?: throw IllegalArgumentException("Argument \"list_feedback\" is marked as non-null but was passed a null value.")
      } else {
        _listFeedback = ""
      }
      val _itemRestoObj : DataRateMerchantItem?
      if (bundle.containsKey("item_resto_obj")) {
        // The type check is repeated at read time. If DataRateMerchantItem were neither Parcelable
        // nor Serializable, toBundle would have skipped this key, so a present key then throws
        // instead of being cast.
        if (Parcelable::class.java.isAssignableFrom(DataRateMerchantItem::class.java) ||
            Serializable::class.java.isAssignableFrom(DataRateMerchantItem::class.java)) {
          // A stored null passes the nullable cast and yields null; a non-null entry of another
          // type throws ClassCastException.
          _itemRestoObj = bundle.get("item_resto_obj") as DataRateMerchantItem?
        } else {
          throw UnsupportedOperationException(DataRateMerchantItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        _itemRestoObj = null
      }
      val _itemRestoString : String
      if (bundle.containsKey("item_resto_string")) {
        _itemRestoString = bundle.getString("item_resto_string") ?: throw IllegalArgumentException("Argument \"item_resto_string\" is marked as non-null but was passed a null value.")
      } else {
        _itemRestoString = ""
      }
      // Arguments are positional and must follow the constructor order; the four String slots
      // between rating and itemRestoObj would compile even if swapped.
      return ReviewVideoFragmentArgs(_orderId, _rating, _note, _listResto, _listFeedback,
          _itemRestoObj, _itemRestoString)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewVideoFragmentArgs {
      // Each value is read into a nullable local so a stored null can be caught before the
      // constructor, which needs non-null types.
      val __orderId : String?
      if (savedStateHandle.contains("order_id")) {
        __orderId = savedStateHandle["order_id"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value")
        }
      } else {
        __orderId = ""
      }
      val __rating : Float?
      if (savedStateHandle.contains("rating")) {
        // A stored Float is unboxed at the constructor; a null entry throws with a message naming
        // the primitive type rather than the non-null rule.
        __rating = savedStateHandle["rating"]
        if (__rating == null) {
          throw IllegalArgumentException("Argument \"rating\" of type float does not support null values")
        }
      } else {
        __rating = 0.0f
      }
      val __note : String?
      if (savedStateHandle.contains("note")) {
        __note = savedStateHandle["note"]
        if (__note == null) {
          throw IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value")
        }
      } else {
        __note = ""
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
      val __listFeedback : String?
      if (savedStateHandle.contains("list_feedback")) {
        __listFeedback = savedStateHandle["list_feedback"]
        if (__listFeedback == null) {
          throw IllegalArgumentException("Argument \"list_feedback\" is marked as non-null but was passed a null value")
        }
      } else {
        __listFeedback = ""
      }
      val __itemRestoObj : DataRateMerchantItem?
      if (savedStateHandle.contains("item_resto_obj")) {
        if (Parcelable::class.java.isAssignableFrom(DataRateMerchantItem::class.java) ||
            Serializable::class.java.isAssignableFrom(DataRateMerchantItem::class.java)) {
          // Unlike fromBundle, no class loader is set and no null check follows, so a stored null
          // simply gives a null item.
          __itemRestoObj = savedStateHandle["item_resto_obj"]
        } else {
          throw UnsupportedOperationException(DataRateMerchantItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __itemRestoObj = null
      }
      val __itemRestoString : String?
      if (savedStateHandle.contains("item_resto_string")) {
        __itemRestoString = savedStateHandle["item_resto_string"]
        if (__itemRestoString == null) {
          throw IllegalArgumentException("Argument \"item_resto_string\" is marked as non-null but was passed a null value")
        }
      } else {
        __itemRestoString = ""
      }
      return ReviewVideoFragmentArgs(__orderId, __rating, __note, __listResto, __listFeedback,
          __itemRestoObj, __itemRestoString)
    }
  }
}
