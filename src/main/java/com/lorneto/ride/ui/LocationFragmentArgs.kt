/*
 * Holds the six navigation arguments of the location screen and converts them to and from a Bundle
 * or a SavedStateHandle under fixed string keys. Each reader applies the same defaults for missing
 * keys: "0.0" for both coordinates, "" for listAddr and typeString, and false for both flags.
 * Writers and readers must use the same keys, so renaming a key on one side alone makes that value
 * fall back to its default.
 */
package com.lorneto.ride.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Latitude and longitude are non-null strings, not numbers; listAddr and typeString may be null,
 * and a null is kept apart from the empty default.
 */
data class LocationFragmentArgs(
    public val latitude: String = "0.0",
    public val longitude: String = "0.0",
    public val listAddr: String? = "",
    public val typeString: String? = "",
    public val isFlagFocus: Boolean = false,
    public val isFlagClose: Boolean = false
) : NavArgs {
    /**
     * Writes every field, defaults included, so fromBundle on the result finds all six keys and
     * returns an equal object.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("latitude", this.latitude)
        result.putString("longitude", this.longitude)
        result.putString("listAddr", this.listAddr)
        result.putString("typeString", this.typeString)
        result.putBoolean("isFlagFocus", this.isFlagFocus)
        result.putBoolean("isFlagClose", this.isFlagClose)
        return result
    }

    /**
     * Stores the Kotlin values directly, so a null listAddr or typeString is saved as a present
     * key holding null.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("latitude", this.latitude)
        result.set("longitude", this.longitude)
        result.set("listAddr", this.listAddr)
        result.set("typeString", this.typeString)
        result.set("isFlagFocus", this.isFlagFocus)
        result.set("isFlagClose", this.isFlagClose)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LocationFragmentArgs {
            // Sets the class loader the Bundle uses when it unparcels its contents, before any
            // value is read.
            bundle.setClassLoader(LocationFragmentArgs::class.java.classLoader)
            val __latitude : String?
            if (bundle.containsKey("latitude")) {
                __latitude = bundle.getString("latitude")
                // A key that is present but null is rejected rather than defaulted: a bundle
                // holding latitude=null throws, while a bundle without latitude yields "0.0".
                if (__latitude == null) {
                    throw IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.")
                }
            } else {
                __latitude = "0.0"
            }
            val __longitude : String?
            if (bundle.containsKey("longitude")) {
                __longitude = bundle.getString("longitude")
                if (__longitude == null) {
                    throw IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.")
                }
            } else {
                __longitude = "0.0"
            }
            // This field is nullable, so a present null passes through unchanged; only an absent
            // key gives the empty default.
            val __listAddr : String?
            if (bundle.containsKey("listAddr")) {
                __listAddr = bundle.getString("listAddr")
            } else {
                __listAddr = ""
            }
            val __typeString : String?
            if (bundle.containsKey("typeString")) {
                __typeString = bundle.getString("typeString")
            } else {
                __typeString = ""
            }
            val __isFlagFocus : Boolean
            if (bundle.containsKey("isFlagFocus")) {
                // getBoolean returns false for a present key of another type, so a mistyped flag
                // reads as false instead of throwing.
                __isFlagFocus = bundle.getBoolean("isFlagFocus")
            } else {
                __isFlagFocus = false
            }
            val __isFlagClose : Boolean
            if (bundle.containsKey("isFlagClose")) {
                __isFlagClose = bundle.getBoolean("isFlagClose")
            } else {
                __isFlagClose = false
            }
            return LocationFragmentArgs(__latitude, __longitude, __listAddr, __typeString,
                    __isFlagFocus, __isFlagClose)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LocationFragmentArgs {
            val __latitude : String?
            if (savedStateHandle.contains("latitude")) {
                __latitude = savedStateHandle["latitude"]
                if (__latitude == null) {
                    throw IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value")
                }
            } else {
                __latitude = "0.0"
            }
            val __longitude : String?
            if (savedStateHandle.contains("longitude")) {
                __longitude = savedStateHandle["longitude"]
                if (__longitude == null) {
                    throw IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value")
                }
            } else {
                __longitude = "0.0"
            }
            val __listAddr : String?
            if (savedStateHandle.contains("listAddr")) {
                __listAddr = savedStateHandle["listAddr"]
            } else {
                __listAddr = ""
            }
            val __typeString : String?
            if (savedStateHandle.contains("typeString")) {
                __typeString = savedStateHandle["typeString"]
            } else {
                __typeString = ""
            }
            // Unlike fromBundle, the flags are read here as nullable Boolean, so a present null is
            // rejected instead of becoming false.
            val __isFlagFocus : Boolean?
            if (savedStateHandle.contains("isFlagFocus")) {
                __isFlagFocus = savedStateHandle["isFlagFocus"]
                if (__isFlagFocus == null) {
                    throw IllegalArgumentException("Argument \"isFlagFocus\" of type boolean does not support null values")
                }
            } else {
                __isFlagFocus = false
            }
            val __isFlagClose : Boolean?
            if (savedStateHandle.contains("isFlagClose")) {
                __isFlagClose = savedStateHandle["isFlagClose"]
                if (__isFlagClose == null) {
                    throw IllegalArgumentException("Argument \"isFlagClose\" of type boolean does not support null values")
                }
            } else {
                __isFlagClose = false
            }
            // After the null checks, smart casts make latitude, longitude and both flags non-null
            // in this call.
            return LocationFragmentArgs(__latitude, __longitude, __listAddr, __typeString,
                    __isFlagFocus, __isFlagClose)
        }
    }
}
