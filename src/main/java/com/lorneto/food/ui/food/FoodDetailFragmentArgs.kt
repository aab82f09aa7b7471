/*
 * Carries the twelve navigation arguments of the food detail screen and converts them to and from
 * a Bundle and a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write
 * every field, and fromBundle and fromSavedStateHandle read each key back, falling back to the
 * constructor default when a key is absent. The menu and varian objects are stored as Parcelable
 * or Serializable, depending on which interface their class implements at runtime. A null
 * resto_name makes both readers throw, and a null primitive makes fromSavedStateHandle throw,
 * while the nullable strings keep an explicit null.
 */
package com.lorneto.food.ui.food

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selrizo.lorneto.core.data.response.lorneto.ListEditVarian
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import java.io.Serializable

/**
 * Every property has a default, so FoodDetailFragmentArgs() is valid and equals what both readers
 * return for an empty Bundle or handle. Property order must match the positional constructor calls
 * at the end of both readers, because reordering would silently swap same-typed values such as
 * isClosedRange and isClosed.
 */
data class FoodDetailFragmentArgs(
  val menu: ProdukDetailResto? = null,
  val restoName: String = "",
  val restoId: Long = 0L,
  val varian: ListEditVarian? = null,
  val menuString: String? = "",
  val varianString: String? = "",
  val idNFT: Long = 0L,
  val isAvailable: Long = 0,
  val isClosedRange: Boolean = false,
  val isClosed: Boolean = false,
  val isJastip: Int = 0,
  val categoryProductId: Int = 0,
) : NavArgs {
  /**
   * The casts to Parcelable? and Serializable? cannot be proven statically, since only the runtime
   * isAssignableFrom checks below establish that the model classes implement those interfaces, so
   * the cast warning is suppressed.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The branch is picked from the declared class, not from the value, so a null menu is still
    // written under "menu" as a null entry. If the class implements neither interface, no "menu"
    // key is written and fromBundle later returns null for it.
    if (Parcelable::class.java.isAssignableFrom(ProdukDetailResto::class.java)) {
      result.putParcelable("menu", this.menu as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ProdukDetailResto::class.java)) {
      result.putSerializable("menu", this.menu as Serializable?)
    }
    // Most keys are snake_case, but menuString, varianString and idNFT use the property names, and
    // all four conversion methods must use exactly these strings.
    result.putString("resto_name", this.restoName)
    result.putLong("resto_id", this.restoId)
    if (Parcelable::class.java.isAssignableFrom(ListEditVarian::class.java)) {
      result.putParcelable("varian", this.varian as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ListEditVarian::class.java)) {
      result.putSerializable("varian", this.varian as Serializable?)
    }
    // A null menuString is written as a null entry, so fromBundle returns null for it rather than
    // the "" default.
    result.putString("menuString", this.menuString)
    result.putString("varianString", this.varianString)
    result.putLong("idNFT", this.idNFT)
    // isAvailable is a Long and isJastip an Int, so each uses the matching typed put, and
    // fromBundle reads them back with getLong and getInt.
    result.putLong("is_available", this.isAvailable)
    result.putBoolean("is_closed_range", this.isClosedRange)
    result.putBoolean("is_closed", this.isClosed)
    result.putInt("is_jastip", this.isJastip)
    result.putInt("category_product_id", this.categoryProductId)
    return result
  }

  /**
   * Mirrors toBundle key for key, so a handle built here can be read by fromSavedStateHandle;
   * primitives are stored boxed through set, and the cast warning is suppressed for the same
   * reason as in toBundle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProdukDetailResto::class.java)) {
      result.set("menu", this.menu as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ProdukDetailResto::class.java)) {
      result.set("menu", this.menu as Serializable?)
    }
    result.set("resto_name", this.restoName)
    result.set("resto_id", this.restoId)
    if (Parcelable::class.java.isAssignableFrom(ListEditVarian::class.java)) {
      result.set("varian", this.varian as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ListEditVarian::class.java)) {
      result.set("varian", this.varian as Serializable?)
    }
    result.set("menuString", this.menuString)
    result.set("varianString", this.varianString)
    result.set("idNFT", this.idNFT)
    result.set("is_available", this.isAvailable)
    result.set("is_closed_range", this.isClosedRange)
    result.set("is_closed", this.isClosed)
    result.set("is_jastip", this.isJastip)
    result.set("category_product_id", this.categoryProductId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FoodDetailFragmentArgs {
      // The class loader is set before any get, so that Parcelable menu and varian values are
      // unparcelled with a loader that can see the app's model classes.
      bundle.classLoader = FoodDetailFragmentArgs::class.java.classLoader
      val __menu : ProdukDetailResto?
      if (bundle.containsKey("menu")) {
        // A present key whose class implements neither interface fails with
        // UnsupportedOperationException here, instead of reaching the cast.
        if (Parcelable::class.java.isAssignableFrom(ProdukDetailResto::class.java) ||
            Serializable::class.java.isAssignableFrom(ProdukDetailResto::class.java)) {
          // The stored value is cast directly, so a present key holding an object of another class
          // throws ClassCastException.
          __menu = bundle.get("menu") as ProdukDetailResto?
        } else {
          throw UnsupportedOperationException(ProdukDetailResto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __menu = null
      }
      val __restoName : String
      if (bundle.containsKey("resto_name")) {
        // resto_name is non-null, so a present key holding null throws IllegalArgumentException,
        // while a missing key gives "".
        __restoName = bundle.getString("resto_name") ?: throw IllegalArgumentException("Argument \"resto_name\" is marked as non-null but was passed a null value.")
      } else {
        __restoName = ""
      }
      val __restoId : Long
      if (bundle.containsKey("resto_id")) {
        // getLong returns a primitive, so the primitive fields can never come back null from a
        // Bundle and need no null check.
        __restoId = bundle.getLong("resto_id")
      } else {
        __restoId = 0L
      }
      val __varian : ListEditVarian?
      if (bundle.containsKey("varian")) {
        if (Parcelable::class.java.isAssignableFrom(ListEditVarian::class.java) ||
            Serializable::class.java.isAssignableFrom(ListEditVarian::class.java)) {
          __varian = bundle.get("varian") as ListEditVarian?
        } else {
          throw UnsupportedOperationException(ListEditVarian::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __varian = null
      }
      val __menuString : String?
      if (bundle.containsKey("menuString")) {
        // Unlike resto_name, a present null menuString is kept as null, and only a missing key
        // produces "".
        __menuString = bundle.getString("menuString")
      } else {
        __menuString = ""
      }
      val __varianString : String?
      if (bundle.containsKey("varianString")) {
        __varianString = bundle.getString("varianString")
      } else {
        __varianString = ""
      }
      val __idNFT : Long
      if (bundle.containsKey("idNFT")) {
        __idNFT = bundle.getLong("idNFT")
      } else {
        __idNFT = 0L
      }
      val __isAvailable : Long
      if (bundle.containsKey("is_available")) {
        __isAvailable = bundle.getLong("is_available")
      } else {
        __isAvailable = 0L
      }
      val __isClosedRange : Boolean
      if (bundle.containsKey("is_closed_range")) {
        __isClosedRange = bundle.getBoolean("is_closed_range")
      } else {
        __isClosedRange = false
      }
      val __isClosed : Boolean
      if (bundle.containsKey("is_closed")) {
        __isClosed = bundle.getBoolean("is_closed")
      } else {
        __isClosed = false
      }
      val __isJastip : Int
      if (bundle.containsKey("is_jastip")) {
        __isJastip = bundle.getInt("is_jastip")
      } else {
        __isJastip = 0
      }
      val __categoryProductId : Int
      if (bundle.containsKey("category_product_id")) {
        __categoryProductId = bundle.getInt("category_product_id")
      } else {
        __categoryProductId = 0
      }
      // Arguments are passed positionally in declaration order, so this call must track the
      // constructor's property order.
      return FoodDetailFragmentArgs(__menu, __restoName, __restoId, __varian, __menuString,
          __varianString, __idNFT, __isAvailable, __isClosedRange, __isClosed, __isJastip,
          __categoryProductId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FoodDetailFragmentArgs {
      val __menu : ProdukDetailResto?
      if (savedStateHandle.contains("menu")) {
        if (Parcelable::class.java.isAssignableFrom(ProdukDetailResto::class.java) ||
            Serializable::class.java.isAssignableFrom(ProdukDetailResto::class.java)) {
          __menu = savedStateHandle.get<ProdukDetailResto?>("menu")
        } else {
          throw UnsupportedOperationException(ProdukDetailResto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __menu = null
      }
      val __restoName : String?
      if (savedStateHandle.contains("resto_name")) {
        // The type argument of get is inferred from the local, and a null stored under resto_name
        // is rejected just as in fromBundle.
        __restoName = savedStateHandle["resto_name"]
        if (__restoName == null) {
          throw IllegalArgumentException("Argument \"resto_name\" is marked as non-null but was passed a null value")
        }
      } else {
        __restoName = ""
      }
      val __restoId : Long?
      if (savedStateHandle.contains("resto_id")) {
        // A handle can hold an explicit null under a primitive key, which getLong in fromBundle
        // could never return, so that case is rejected here.
        __restoId = savedStateHandle["resto_id"]
        if (__restoId == null) {
          throw IllegalArgumentException("Argument \"resto_id\" of type long does not support null values")
        }
      } else {
        __restoId = 0L
      }
      val __varian : ListEditVarian?
      if (savedStateHandle.contains("varian")) {
        if (Parcelable::class.java.isAssignableFrom(ListEditVarian::class.java) ||
            Serializable::class.java.isAssignableFrom(ListEditVarian::class.java)) {
          __varian = savedStateHandle.get<ListEditVarian?>("varian")
        } else {
          throw UnsupportedOperationException(ListEditVarian::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __varian = null
      }
      val __menuString : String?
      if (savedStateHandle.contains("menuString")) {
        // menuString and varianString accept a stored null without error, matching the Bundle
        // path.
        __menuString = savedStateHandle["menuString"]
      } else {
        __menuString = ""
      }
      val __varianString : String?
      if (savedStateHandle.contains("varianString")) {
        __varianString = savedStateHandle["varianString"]
      } else {
        __varianString = ""
      }
      val __idNFT : Long?
      if (savedStateHandle.contains("idNFT")) {
        __idNFT = savedStateHandle["idNFT"]
        if (__idNFT == null) {
          throw IllegalArgumentException("Argument \"idNFT\" of type long does not support null values")
        }
      } else {
        __idNFT = 0L
      }
      val __isAvailable : Long?
      if (savedStateHandle.contains("is_available")) {
        __isAvailable = savedStateHandle["is_available"]
        if (__isAvailable == null) {
          throw IllegalArgumentException("Argument \"is_available\" of type long does not support null values")
        }
      } else {
        __isAvailable = 0L
      }
      val __isClosedRange : Boolean?
      if (savedStateHandle.contains("is_closed_range")) {
        __isClosedRange = savedStateHandle["is_closed_range"]
        if (__isClosedRange == null) {
          throw IllegalArgumentException("Argument \"is_closed_range\" of type boolean does not support null values")
        }
      } else {
        __isClosedRange = false
      }
      val __isClosed : Boolean?
      if (savedStateHandle.contains("is_closed")) {
        __isClosed = savedStateHandle["is_closed"]
        if (__isClosed == null) {
          throw IllegalArgumentException("Argument \"is_closed\" of type boolean does not support null values")
        }
      } else {
        __isClosed = false
      }
      val __isJastip : Int?
      if (savedStateHandle.contains("is_jastip")) {
        __isJastip = savedStateHandle["is_jastip"]
        if (__isJastip == null) {
          throw IllegalArgumentException("Argument \"is_jastip\" of type integer does not support null values")
        }
      } else {
        __isJastip = 0
      }
      val __categoryProductId : Int?
      if (savedStateHandle.contains("category_product_id")) {
        __categoryProductId = savedStateHandle["category_product_id"]
        if (__categoryProductId == null) {
          throw IllegalArgumentException("Argument \"category_product_id\" of type integer does not support null values")
        }
      } else {
        __categoryProductId = 0
      }
      // After the null checks, smart casts let the nullable locals be passed to the non-null
      // constructor parameters.
      return FoodDetailFragmentArgs(__menu, __restoName, __restoId, __varian, __menuString,
          __varianString, __idNFT, __isAvailable, __isClosedRange, __isClosed, __isJastip,
          __categoryProductId)
    }
  }
}
