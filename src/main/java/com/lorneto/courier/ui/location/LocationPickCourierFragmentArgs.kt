/*
 * Holds the two nullable address strings plus the integer navId and position for the courier pick
 * screen, and moves them between this object and a Bundle or SavedStateHandle using fixed string
 * keys. The writers store every field. The readers substitute "" for an absent string key, 0 for
 * navId and -1 for position. These keys and defaults match the arguments built by
 * LocationChangeFragmentDirections, so a bundle from that action reads back to the same values.
 */
package com.lorneto.courier.ui.location

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for LocationPickCourierFragment.
 */
data class LocationPickCourierFragmentArgs(
    val listAddr: String? = "",
    val listAddrSaved: String? = "",
    val navId: Int = 0,
    val position: Int = -1
) : NavArgs {
    /**
     * Every key is written, so a round trip through fromBundle keeps null strings as null instead
     * of turning them into "".
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("listAddr", this.listAddr)
        result.putString("listAddrSaved", this.listAddrSaved)
        result.putInt("navId", this.navId)
        result.putInt("position", this.position)
        return result
    }

    /**
     * Mirrors toBundle key for key, so passing the result to fromSavedStateHandle yields an equal
     * object.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("listAddr", this.listAddr)
        result.set("listAddrSaved", this.listAddrSaved)
        result.set("navId", this.navId)
        result.set("position", this.position)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationPickCourierFragmentArgs {
            // Set before the first containsKey, because the bundle's contents are unparceled with
            // this loader when they are first read.
            bundle.setClassLoader(LocationPickCourierFragmentArgs::class.java.classLoader)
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
            // containsKey guards each getInt. A missing navId would give 0 either way, but a
            // missing position must give -1 rather than getInt's 0. For example, an empty bundle
            // gives navId 0 and position -1.
            val __navId : Int
            if (bundle.containsKey("navId")) {
                __navId = bundle.getInt("navId")
            } else {
                __navId = 0
            }
            val __position : Int
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                __position = -1
            }
            return LocationPickCourierFragmentArgs(__listAddr, __listAddrSaved, __navId, __position)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LocationPickCourierFragmentArgs {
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
            val __navId : Int?
            if (savedStateHandle.contains("navId")) {
                // A key stored with a null value passes contains but then fails the null check and
                // throws IllegalArgumentException. A missing key takes the default instead, and
                // the string keys accept null.
                __navId = savedStateHandle.get<Int?>("navId")
                if (__navId == null) {
                    throw IllegalArgumentException("Argument \"navId\" of type integer does not support null values")
                }
            } else {
                __navId = 0
            }
            val __position : Int?
            if (savedStateHandle.contains("position")) {
                __position = savedStateHandle.get<Int?>("position")
                if (__position == null) {
                    throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
                }
            } else {
                __position = -1
            }
            return LocationPickCourierFragmentArgs(__listAddr, __listAddrSaved, __navId, __position)
        }
    }
}
