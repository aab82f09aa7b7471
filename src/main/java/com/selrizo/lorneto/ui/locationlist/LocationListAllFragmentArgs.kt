/*
 * Carries the launch options of a location-list screen between a Bundle or a SavedStateHandle and
 * a typed data class, under one fixed string key per property. The toBundle and toSavedStateHandle
 * methods write every property out, and the matching fromBundle and fromSavedStateHandle methods
 * read it back. When reading, any key that is missing takes the same default the constructor
 * declares. The two object-typed properties are stored through Parcelable or Serializable,
 * whichever their class implements, and each object is written under that one interface alone.
 * Each direction is independent, so no call order is needed.
 */
package com.selrizo.lorneto.ui.locationlist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import java.io.Serializable

/**
 * Defaults matter here: a caller that omits an argument, or a container that lacks its key, yields
 * exactly these values, so changing one default means changing the matching fallback in both
 * readers too.
 */
data class LocationListAllFragmentArgs(
  val customeEntity: CustomeEntity? = null,
  val listAddr: DataListAddrResponse? = null,
  val listAddrSaved: String? = "",
  val latitude: Float = 0f,
  val longitude: Float = 0f,
  val isEdit: Boolean = true,
  val isAddList: Boolean = true,
  val isAddButton: Boolean = true,
  val isLocationOrigin: Boolean = false,
  val position: Int = -1
) : NavArgs {
  /**
   * Builds a fresh Bundle holding all ten properties, so fromBundle(args.toBundle()) gives back an
   * equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The class check gives the same answer on every call, so one branch is effectively fixed; if
    // the class implements neither interface, no key is written and fromBundle later reads the
    // property as null.
    if (Parcelable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
      result.putParcelable("customeEntity", this.customeEntity)
    } else if (Serializable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
      result.putSerializable("customeEntity", this.customeEntity as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
      result.putParcelable("listAddr", this.listAddr)
    } else if (Serializable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
      result.putSerializable("listAddr", this.listAddr as Serializable?)
    }
    // A null string is stored as a present key with a null value, so fromBundle returns null for
    // it rather than the empty-string fallback.
    result.putString("listAddrSaved", this.listAddrSaved)
    result.putFloat("latitude", this.latitude)
    result.putFloat("longitude", this.longitude)
    result.putBoolean("isEdit", this.isEdit)
    result.putBoolean("isAddList", this.isAddList)
    result.putBoolean("isAddButton", this.isAddButton)
    result.putBoolean("isLocationOrigin", this.isLocationOrigin)
    // A position of -1 is written like any other int; it only becomes the default when the key is
    // absent.
    result.putInt("position", this.position)
    return result
  }

  /**
   * Mirrors toBundle but fills a SavedStateHandle, boxing the primitives into Float, Boolean and
   * Integer values that fromSavedStateHandle then null-checks.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
      result.set("customeEntity", this.customeEntity)
    } else if (Serializable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
      result.set("customeEntity", this.customeEntity as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
      result.set("listAddr", this.listAddr)
    } else if (Serializable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
      result.set("listAddr", this.listAddr as Serializable?)
    }
    result.set("listAddrSaved", this.listAddrSaved)
    result.set("latitude", this.latitude)
    result.set("longitude", this.longitude)
    result.set("isEdit", this.isEdit)
    result.set("isAddList", this.isAddList)
    result.set("isAddButton", this.isAddButton)
    result.set("isLocationOrigin", this.isLocationOrigin)
    result.set("position", this.position)
    return result
  }

  companion object {
    /**
     * Reads each key only if present and otherwise uses the constructor default. For example, a
     * bundle holding only "isEdit"=false gives isEdit false, position -1, latitude 0, and
     * isAddList true.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): LocationListAllFragmentArgs {
      // The bundle needs the app's class loader so that it can unmarshal the app's own Parcelable
      // or Serializable classes; a framework loader may fail to find them.
      bundle.classLoader = LocationListAllFragmentArgs::class.java.classLoader
      val __customeEntity : CustomeEntity?
      if (bundle.containsKey("customeEntity")) {
        if (Parcelable::class.java.isAssignableFrom(CustomeEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
          // The untyped get is cast to the expected class; a value of another type under this key
          // makes the cast throw ClassCastException.
          __customeEntity = bundle.get("customeEntity") as CustomeEntity?
        } else {
          // This is reached only when the key is present but the class implements neither
          // interface, which toBundle never produces because it skips such a key.
          throw UnsupportedOperationException(CustomeEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __customeEntity = null
      }
      val __listAddr : DataListAddrResponse?
      if (bundle.containsKey("listAddr")) {
        if (Parcelable::class.java.isAssignableFrom(DataListAddrResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
          __listAddr = bundle.get("listAddr") as DataListAddrResponse?
        } else {
          throw UnsupportedOperationException(DataListAddrResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __listAddr = null
      }
      val __listAddrSaved : String?
      if (bundle.containsKey("listAddrSaved")) {
        __listAddrSaved = bundle.getString("listAddrSaved")
      } else {
        // An absent key gives an empty string, while a key that is stored with null keeps null, so
        // the two cases stay distinguishable.
        __listAddrSaved = ""
      }
      val __latitude : Float
      if (bundle.containsKey("latitude")) {
        // Bundle.getFloat returns 0.0f if the key holds a value of another type, so a wrongly
        // typed entry reads the same as the default rather than failing.
        __latitude = bundle.getFloat("latitude")
      } else {
        __latitude = 0.0f
      }
      val __longitude : Float
      if (bundle.containsKey("longitude")) {
        __longitude = bundle.getFloat("longitude")
      } else {
        __longitude = 0.0f
      }
      val __isEdit : Boolean
      if (bundle.containsKey("isEdit")) {
        __isEdit = bundle.getBoolean("isEdit")
      } else {
        __isEdit = true
      }
      val __isAddList : Boolean
      if (bundle.containsKey("isAddList")) {
        __isAddList = bundle.getBoolean("isAddList")
      } else {
        __isAddList = true
      }
      val __isAddButton : Boolean
      if (bundle.containsKey("isAddButton")) {
        __isAddButton = bundle.getBoolean("isAddButton")
      } else {
        __isAddButton = true
      }
      val __isLocationOrigin : Boolean
      if (bundle.containsKey("isLocationOrigin")) {
        __isLocationOrigin = bundle.getBoolean("isLocationOrigin")
      } else {
        __isLocationOrigin = false
      }
      val __position : Int
      if (bundle.containsKey("position")) {
        // Like the floats, getInt falls back to 0, not -1, when the stored value has another type,
        // because the -1 default is applied only for a missing key.
        __position = bundle.getInt("position")
      } else {
        __position = -1
      }
      return LocationListAllFragmentArgs(__customeEntity, __listAddr, __listAddrSaved,
          __latitude, __longitude, __isEdit, __isAddList, __isAddButton, __isLocationOrigin,
          __position)
    }

    /**
     * It follows the same key-by-key defaults as fromBundle, but unlike it, this method rejects a
     * present key whose primitive value is null.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LocationListAllFragmentArgs {
      val __customeEntity : CustomeEntity?
      if (savedStateHandle.contains("customeEntity")) {
        if (Parcelable::class.java.isAssignableFrom(CustomeEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
          // The typed get performs an unchecked cast, so a wrong type surfaces later, where the
          // property is used, not here.
          __customeEntity = savedStateHandle.get<CustomeEntity?>("customeEntity")
        } else {
          throw UnsupportedOperationException(CustomeEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __customeEntity = null
      }
      val __listAddr : DataListAddrResponse?
      if (savedStateHandle.contains("listAddr")) {
        if (Parcelable::class.java.isAssignableFrom(DataListAddrResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
          __listAddr = savedStateHandle.get<DataListAddrResponse?>("listAddr")
        } else {
          throw UnsupportedOperationException(DataListAddrResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __listAddr = null
      }
      val __listAddrSaved : String?
      if (savedStateHandle.contains("listAddrSaved")) {
        __listAddrSaved = savedStateHandle.get<String?>("listAddrSaved")
      } else {
        __listAddrSaved = ""
      }
      // The local is nullable only so that a null stored value can be detected before it reaches
      // the non-null constructor parameter.
      val __latitude : Float?
      if (savedStateHandle.contains("latitude")) {
        __latitude = savedStateHandle.get<Float?>("latitude")
        if (__latitude == null) {
          // For example, set("latitude", null) on the handle makes this throw, while leaving the
          // key out yields 0.0f.
          throw IllegalArgumentException("Argument \"latitude\" of type float does not support null values")
        }
      } else {
        __latitude = 0.0f
      }
      val __longitude : Float?
      if (savedStateHandle.contains("longitude")) {
        __longitude = savedStateHandle.get<Float?>("longitude")
        if (__longitude == null) {
          throw IllegalArgumentException("Argument \"longitude\" of type float does not support null values")
        }
      } else {
        __longitude = 0.0f
      }
      val __isEdit : Boolean?
      if (savedStateHandle.contains("isEdit")) {
        __isEdit = savedStateHandle.get<Boolean?>("isEdit")
        if (__isEdit == null) {
          throw IllegalArgumentException("Argument \"isEdit\" of type boolean does not support null values")
        }
      } else {
        __isEdit = true
      }
      val __isAddList : Boolean?
      if (savedStateHandle.contains("isAddList")) {
        __isAddList = savedStateHandle.get<Boolean?>("isAddList")
        if (__isAddList == null) {
          throw IllegalArgumentException("Argument \"isAddList\" of type boolean does not support null values")
        }
      } else {
        __isAddList = true
      }
      val __isAddButton : Boolean?
      if (savedStateHandle.contains("isAddButton")) {
        __isAddButton = savedStateHandle.get<Boolean?>("isAddButton")
        if (__isAddButton == null) {
          throw IllegalArgumentException("Argument \"isAddButton\" of type boolean does not support null values")
        }
      } else {
        __isAddButton = true
      }
      val __isLocationOrigin : Boolean?
      if (savedStateHandle.contains("isLocationOrigin")) {
        __isLocationOrigin = savedStateHandle.get<Boolean?>("isLocationOrigin")
        if (__isLocationOrigin == null) {
          throw IllegalArgumentException("Argument \"isLocationOrigin\" of type boolean does not support null values")
        }
      } else {
        __isLocationOrigin = false
      }
      // The position follows the same pattern: a missing key gives -1, and a stored null throws
      // IllegalArgumentException.
      val __position : Int?
      if (savedStateHandle.contains("position")) {
        __position = savedStateHandle.get<Int?>("position")
        if (__position == null) {
          throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
        }
      } else {
        __position = -1
      }
      // Smart casts after the null checks let the nullable locals be passed as non-null Float,
      // Boolean and Int values.
      return LocationListAllFragmentArgs(__customeEntity, __listAddr, __listAddrSaved,
          __latitude, __longitude, __isEdit, __isAddList, __isAddButton, __isLocationOrigin,
          __position)
    }
  }
}
