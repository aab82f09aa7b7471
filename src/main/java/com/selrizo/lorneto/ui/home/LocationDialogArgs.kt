/*
 * Carries the arguments of a location dialog between navigation destinations: two required float
 * coordinates, a required but nullable address string, an optional address-list object and three
 * flags that default to true. toBundle and toSavedStateHandle write every value under a fixed
 * string key, and fromBundle and fromSavedStateHandle read those same keys back, so a key renamed
 * on one side must be renamed on the other. Both readers throw IllegalArgumentException when a
 * required key is absent, and every path prefers Parcelable over Serializable when handling the
 * list object.
 */
package com.selrizo.lorneto.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import java.io.Serializable

/**
 * listString has no default, so callers must pass it even though its value may be null; list and
 * the three flags may be left out.
 */
data class LocationDialogArgs(
    val latitude: Float,
    val longitude: Float,
    val listString:String?,
    val list: DataListAddrResponse? = null,
    val isEdit: Boolean = true,
    val isAddList: Boolean = true,
    val isAddButton: Boolean = true,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends on the class DataListAddrResponse, not on the value, so every call
        // takes the same branch; if the class implements neither interface, "list" is never
        // written and fromBundle later yields a null list.
        if (Parcelable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
            // A null list is still stored under "list", so containsKey("list") is true on read and
            // the reader gets null back from it.
            result.putParcelable("list", this.list as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
            result.putSerializable("list", this.list as Serializable?)
        }
        result.putFloat("latitude", this.latitude)
        result.putFloat("longitude", this.longitude)
        // listString is put even when null, which is what lets fromBundle find the key instead of
        // throwing its missing-argument exception.
        result.putString("listString", this.listString)
        result.putBoolean("isEdit", this.isEdit)
        result.putBoolean("isAddList", this.isAddList)
        result.putBoolean("isAddButton", this.isAddButton)
        return result
    }

    /**
     * Uses the same keys and the same Parcelable-then-Serializable choice as toBundle, for a
     * ViewModel that reads its arguments from a SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
            result.set("list", this.list as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
            result.set("list", this.list as Serializable?)
        }
        result.set("latitude", this.latitude)
        result.set("longitude", this.longitude)
        result.set("listString", this.listString)
        result.set("isEdit", this.isEdit)
        result.set("isAddList", this.isAddList)
        result.set("isAddButton", this.isAddButton)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): com.selrizo.lorneto.ui.home.LocationDialogArgs {
            // Setting the class loader before any read lets the Bundle unparcel the list object
            // with this app's classes.
            bundle.classLoader = com.selrizo.lorneto.ui.home.LocationDialogArgs::class.java.classLoader
            val __list : DataListAddrResponse?
            if (bundle.containsKey("list")) {
                if (Parcelable::class.java.isAssignableFrom(DataListAddrResponse::class.java) || Serializable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
                    // get returns the stored value untyped; the cast throws ClassCastException if
                    // some other type sits under "list".
                    __list = bundle.get("list") as DataListAddrResponse?
                } else {
                    throw UnsupportedOperationException(DataListAddrResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __list = null
            }
            val __latitude : Float
            if (bundle.containsKey("latitude")) {
                __latitude = bundle.getFloat("latitude")
            } else {
                // A missing coordinate stops construction; there is no fallback such as 0f.
                throw IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue")
            }
            val __longitude : Float
            if (bundle.containsKey("longitude")) {
                __longitude = bundle.getFloat("longitude")
            } else {
                throw IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue")
            }
            val __listString : String?
            if (bundle.containsKey("listString")) {
                __listString = bundle.getString("listString")
            } else {
                // A null listString is accepted only when its key is present; an absent key
                // throws.
                throw IllegalArgumentException("Required argument \"listString\" is missing and does not have an android:defaultValue")
            }
            val __isEdit: Boolean
            if (bundle.containsKey("isEdit")) {
                __isEdit = bundle.getBoolean("isEdit")
            } else {
                // An absent flag becomes true, matching the constructor default; for example, a
                // Bundle holding only latitude, longitude and listString yields a list of null and
                // all three flags true.
                __isEdit = true
            }
            val __isAddList: Boolean
            if (bundle.containsKey("isAddList")) {
                __isAddList = bundle.getBoolean("isAddList")
            } else {
                __isAddList = true
            }
            val __isAddButton: Boolean
            if (bundle.containsKey("isAddButton")) {
                __isAddButton = bundle.getBoolean("isAddButton")
            } else {
                __isAddButton = true
            }
            return com.selrizo.lorneto.ui.home.LocationDialogArgs(__latitude, __longitude, __listString, __list, __isEdit, __isAddList, __isAddButton)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): com.selrizo.lorneto.ui.home.LocationDialogArgs {
            val __list : DataListAddrResponse?
            if (savedStateHandle.contains("list")) {
                if (Parcelable::class.java.isAssignableFrom(DataListAddrResponse::class.java) || Serializable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
                    __list = savedStateHandle.get<DataListAddrResponse?>("list")
                } else {
                    throw UnsupportedOperationException(DataListAddrResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __list = null
            }
            val __latitude : Float?
            if (savedStateHandle.contains("latitude")) {
                __latitude = savedStateHandle.get<Float?>("latitude")
                // A SavedStateHandle can hold an explicit null under a key, so presence alone is
                // not enough here; a stored null coordinate throws instead of being read as a
                // number.
                if (__latitude == null) {
                    throw IllegalArgumentException("Argument \"latitude\" of type float does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue")
            }
            val __longitude : Float?
            if (savedStateHandle.contains("longitude")) {
                __longitude = savedStateHandle.get<Float?>("longitude")
                if (__longitude == null) {
                    throw IllegalArgumentException("Argument \"longitude\" of type float does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue")
            }
            val __listString : String?
            if (savedStateHandle.contains("listString")) {
                __listString = savedStateHandle.get<String?>("listString")
            } else {
                throw IllegalArgumentException("Required argument \"listString\" is missing and does not have an android:defaultValue")
            }
            val __isEdit: Boolean?
            if (savedStateHandle.contains("isEdit")) {
                __isEdit = savedStateHandle.get<Boolean?>("isEdit")
                if (__isEdit == null) {
                    throw IllegalArgumentException("Argument \"isEdit\" of type boolean does not support null values")
                }
            } else {
                // An absent key falls back to true, but a key that is present with a null value
                // throws above, so the two cases are not treated alike.
                __isEdit = true
            }
            val __isAddList: Boolean?
            if (savedStateHandle.contains("isAddList")) {
                __isAddList = savedStateHandle.get<Boolean?>("isAddList")
                if (__isAddList == null) {
                    throw IllegalArgumentException("Argument \"isAddList\" of type boolean does not support null values")
                }
            } else {
                __isAddList = true
            }
            val __isAddButton: Boolean?
            if (savedStateHandle.contains("isAddButton")) {
                __isAddButton = savedStateHandle.get<Boolean?>("isAddButton")
                if (__isAddButton == null) {
                    throw IllegalArgumentException("Argument \"isAddButton\" of type boolean does not support null values")
                }
            } else {
                __isAddButton = true
            }
            // The nullable locals are smart-cast to non-null here because every null path above
            // has already thrown.
            return com.selrizo.lorneto.ui.home.LocationDialogArgs(__latitude, __longitude, __listString, __list, __isEdit, __isAddList, __isAddButton)
        }
    }
}
