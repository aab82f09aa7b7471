/*
 * Carries the four arguments of the location add/edit dialog between screens. It converts them to
 * and from a Bundle or a SavedStateHandle under the keys "entity", "entityString", "type" and
 * "typeString". Each object field is written as Parcelable when its class implements Parcelable,
 * otherwise as Serializable, and is read back by the same key. The string fields are stored
 * directly. Both readers fall back to the constructor's defaults for missing keys, so a round trip
 * gives an equal instance as long as each object type implements one of the two interfaces.
 */
package com.selrizo.lorneto.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import java.io.Serializable

/**
 * Defaults are both objects null and both strings empty, so a dialog opened without arguments sees
 * "" rather than null for the string fields.
 */
data class LocationAddEditDialogArgs(
  val entity: ListAddressItem? = null,
  val entityString: String? = "",
  val type: CustomeEntity? = null,
  val typeString: String? = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is written with
    // putParcelable. If it implements neither, no "entity" key is written at all and fromBundle
    // later yields null even for a non-null entity.
    if (Parcelable::class.java.isAssignableFrom(ListAddressItem::class.java)) {
      result.putParcelable("entity", this.entity as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ListAddressItem::class.java)) {
      result.putSerializable("entity", this.entity as Serializable?)
    }
    // A null entityString is still written under its key. fromBundle then finds the key and
    // returns null instead of the "" default.
    result.putString("entityString", this.entityString)
    if (Parcelable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
      result.putParcelable("type", this.type as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
      result.putSerializable("type", this.type as Serializable?)
    }
    result.putString("typeString", this.typeString)
    return result
  }

  /**
   * Mirrors toBundle key for key for callers that keep arguments in a SavedStateHandle, with the
   * same Parcelable-before-Serializable order.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ListAddressItem::class.java)) {
      result.set("entity", this.entity as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ListAddressItem::class.java)) {
      result.set("entity", this.entity as Serializable?)
    }
    result.set("entityString", this.entityString)
    if (Parcelable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
      result.set("type", this.type as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
      result.set("type", this.type as Serializable?)
    }
    result.set("typeString", this.typeString)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LocationAddEditDialogArgs {
      // Set before any read so that Parcelable values in the bundle are unmarshalled with the
      // class loader that can find this app's classes.
      bundle.classLoader = LocationAddEditDialogArgs::class.java.classLoader
      val __entity : ListAddressItem?
      if (bundle.containsKey("entity")) {
        // The key is present, but the value is only read when the declared type could have been
        // stored. Otherwise reading stops with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ListAddressItem::class.java) ||
                Serializable::class.java.isAssignableFrom(ListAddressItem::class.java)) {
          // A stored null stays null. A stored value of another class fails this cast with
          // ClassCastException.
          __entity = bundle.get("entity") as ListAddressItem?
        } else {
          throw UnsupportedOperationException(ListAddressItem::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __entity = null
      }
      val __entityString : String?
      if (bundle.containsKey("entityString")) {
        __entityString = bundle.getString("entityString")
      } else {
        // A missing key gives the default "", while a key present with a null value gives null.
        __entityString = ""
      }
      val __type : CustomeEntity?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(CustomeEntity::class.java) ||
                Serializable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
          __type = bundle.get("type") as CustomeEntity?
        } else {
          throw UnsupportedOperationException(CustomeEntity::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __type = null
      }
      val __typeString : String?
      if (bundle.containsKey("typeString")) {
        __typeString = bundle.getString("typeString")
      } else {
        __typeString = ""
      }
      return LocationAddEditDialogArgs(__entity, __entityString, __type, __typeString)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LocationAddEditDialogArgs {
      val __entity : ListAddressItem?
      if (savedStateHandle.contains("entity")) {
        if (Parcelable::class.java.isAssignableFrom(ListAddressItem::class.java) ||
                Serializable::class.java.isAssignableFrom(ListAddressItem::class.java)) {
          __entity = savedStateHandle.get<ListAddressItem?>("entity")
        } else {
          throw UnsupportedOperationException(ListAddressItem::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __entity = null
      }
      val __entityString : String?
      if (savedStateHandle.contains("entityString")) {
        __entityString = savedStateHandle.get<String?>("entityString")
      } else {
        __entityString = ""
      }
      val __type : CustomeEntity?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(CustomeEntity::class.java) ||
                Serializable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
          __type = savedStateHandle.get<CustomeEntity?>("type")
        } else {
          throw UnsupportedOperationException(CustomeEntity::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __type = null
      }
      val __typeString : String?
      if (savedStateHandle.contains("typeString")) {
        __typeString = savedStateHandle.get<String?>("typeString")
      } else {
        __typeString = ""
      }
      return LocationAddEditDialogArgs(__entity, __entityString, __type, __typeString)
    }
  }
}
