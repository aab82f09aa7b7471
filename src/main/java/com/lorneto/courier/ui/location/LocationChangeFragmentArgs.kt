/*
 * Carries the two nullable address strings and the integer position for the location change
 * screen, and copies them to or from a Bundle or a SavedStateHandle under the same fixed keys. The
 * to* methods write every field, even a null one. The from* readers fall back to "" for a missing
 * string key and -1 for a missing position, so an absent key and a key stored as null read back
 * differently.
 */
package com.lorneto.courier.ui.location

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for LocationChangeFragment.
 */
data class LocationChangeFragmentArgs(
    val listAddr: String? = "",
    val listAddrSaved: String? = "",
    val position: Int = -1
) : NavArgs {
    /**
     * All three keys are written even when a string is null, so fromBundle on the result gives
     * null for that field rather than the "" default; for example, listAddr = null round-trips as
     * null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("listAddr", this.listAddr)
        result.putString("listAddrSaved", this.listAddrSaved)
        result.putInt("position", this.position)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("listAddr", this.listAddr)
        result.set("listAddrSaved", this.listAddrSaved)
        result.set("position", this.position)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationChangeFragmentArgs {
            // Set before the first read, because the bundle's contents are unparceled with this
            // loader when they are first accessed.
            bundle.setClassLoader(LocationChangeFragmentArgs::class.java.classLoader)
            val __listAddr : String?
            if (bundle.containsKey("listAddr")) {
                __listAddr = bundle.getString("listAddr")
            } else {
                __listAddr = ""
            }
            val __listAddrSaved : String?
            if (bundle.containsKey("listAddrSaved")) {
                __listAddrSaved = bundle.getString("listAddrSaved")
            } else {
                __listAddrSaved = ""
            }
            val __position : Int
            // getInt is called only after containsKey because it returns 0 for a missing key,
            // while the fallback here must be -1; an empty bundle therefore yields position -1.
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                __position = -1
            }
            return LocationChangeFragmentArgs(__listAddr, __listAddrSaved, __position)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LocationChangeFragmentArgs
                {
            val __listAddr : String?
            if (savedStateHandle.contains("listAddr")) {
                __listAddr = savedStateHandle.get<String?>("listAddr")
            } else {
                __listAddr = ""
            }
            val __listAddrSaved : String?
            if (savedStateHandle.contains("listAddrSaved")) {
                __listAddrSaved = savedStateHandle.get<String?>("listAddrSaved")
            } else {
                __listAddrSaved = ""
            }
            // Read as a nullable Int because the handle can hold null under this key; a stored
            // null throws IllegalArgumentException, whereas null under either string key is passed
            // through unchanged.
            val __position : Int?
            if (savedStateHandle.contains("position")) {
                __position = savedStateHandle.get<Int?>("position")
                if (__position == null) {
                    throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
                }
            } else {
                __position = -1
            }
            return LocationChangeFragmentArgs(__listAddr, __listAddrSaved, __position)
        }
    }
}
