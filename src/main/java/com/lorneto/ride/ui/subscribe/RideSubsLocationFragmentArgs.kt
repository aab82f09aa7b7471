/*
 * Holds the five navigation arguments of the subscribe-location fragment and converts them to and
 * from a Bundle or a SavedStateHandle. Both writers use the same keys as the property names, so
 * fromBundle and fromSavedStateHandle can read back what toBundle and toSavedStateHandle wrote. An
 * absent key falls back to the same default the constructor declares. latitude and longitude
 * reject a stored null with IllegalArgumentException, while listAddr and typeString keep null as a
 * valid value.
 */
package com.lorneto.ride.ui.subscribe

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Coordinates are carried as strings, defaulting to "0.0", and are never parsed here.
 */
data class RideSubsLocationFragmentArgs(
    val latitude: String = "0.0",
    val longitude: String = "0.0",
    val listAddr: String? = "",
    val typeString: String? = "",
    val isFlagFocus: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("latitude", this.latitude)
        result.putString("longitude", this.longitude)
        result.putString("listAddr", this.listAddr)
        result.putString("typeString", this.typeString)
        result.putBoolean("isFlagFocus", this.isFlagFocus)
        return result
    }

    /**
     * Writes the same five keys as toBundle, so either form can be rebuilt with the matching from
     * method.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("latitude", this.latitude)
        result.set("longitude", this.longitude)
        result.set("listAddr", this.listAddr)
        result.set("typeString", this.typeString)
        result.set("isFlagFocus", this.isFlagFocus)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RideSubsLocationFragmentArgs {
            // Sets the class loader before any read so the bundle unpacks its values with this
            // class's loader.
            bundle.classLoader = RideSubsLocationFragmentArgs::class.java.classLoader
            val __latitude : String
            if (bundle.containsKey("latitude")) {
                // A key that is present but holds null is an error, while an absent key takes
                // "0.0".
                __latitude = bundle.getString("latitude") ?:
                        throw IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.")
            } else {
                __latitude = "0.0"
            }
            val __longitude : String
            if (bundle.containsKey("longitude")) {
                __longitude = bundle.getString("longitude") ?:
                        throw IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.")
            } else {
                __longitude = "0.0"
            }
            val __listAddr : String?
            if (bundle.containsKey("listAddr")) {
                // For the nullable arguments, a present key holding null stays null; only an
                // absent key gets the default.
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
                // Bundle.getBoolean returns false when the stored value is missing or not a
                // Boolean, so this path never throws.
                __isFlagFocus = bundle.getBoolean("isFlagFocus")
            } else {
                __isFlagFocus = false
            }
            return RideSubsLocationFragmentArgs(__latitude, __longitude, __listAddr,
                    __typeString, __isFlagFocus)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RideSubsLocationFragmentArgs {
            val __latitude : String?
            if (savedStateHandle.contains("latitude")) {
                // Same rule as fromBundle: present-but-null throws, absent uses "0.0".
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
            val __isFlagFocus : Boolean?
            if (savedStateHandle.contains("isFlagFocus")) {
                // Unlike fromBundle, a stored null Boolean is rejected here instead of being read
                // as false.
                __isFlagFocus = savedStateHandle["isFlagFocus"]
                if (__isFlagFocus == null) {
                    throw IllegalArgumentException("Argument \"isFlagFocus\" of type boolean does not support null values")
                }
            } else {
                __isFlagFocus = false
            }
            // The null checks above let the nullable locals pass as non-null constructor
            // parameters through smart casts.
            return RideSubsLocationFragmentArgs(__latitude, __longitude, __listAddr,
                    __typeString, __isFlagFocus)
        }
    }
}
