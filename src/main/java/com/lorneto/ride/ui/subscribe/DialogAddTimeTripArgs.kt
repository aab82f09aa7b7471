/*
 * Holds the dialog's navigation arguments and converts pos, data and lastDate to and from a Bundle
 * or a SavedStateHandle under those same key names. A missing key falls back to 0, "" or "". A
 * stored null is kept for data. It is rejected with IllegalArgumentException for lastDate, and for
 * pos read from a SavedStateHandle. Going to and from a Bundle or handle keeps every value,
 * including a null data.
 */
package com.lorneto.ride.ui.subscribe

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DialogAddTimeTripArgs(
    val pos: Int = 0,
    val data: String? = "",
    val lastDate: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("pos", this.pos)
        // A null data is stored as null, so fromBundle gives back null rather than the default "".
        result.putString("data", this.data)
        result.putString("lastDate", this.lastDate)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("pos", this.pos)
        result.set("data", this.data)
        result.set("lastDate", this.lastDate)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DialogAddTimeTripArgs {
            // The class loader is set before any value is read, so the bundle resolves types with
            // this class's loader.
            bundle.classLoader = DialogAddTimeTripArgs::class.java.classLoader
            val __pos : Int
            if (bundle.containsKey("pos")) {
                // The key check only decides between the stored int and the default 0.
                __pos = bundle.getInt("pos")
            } else {
                __pos = 0
            }
            val __data : String?
            if (bundle.containsKey("data")) {
                // A key that is present with a null value keeps data null; only a missing key
                // yields "".
                __data = bundle.getString("data")
            } else {
                __data = ""
            }
            val __lastDate : String?
            if (bundle.containsKey("lastDate")) {
                __lastDate = bundle.getString("lastDate")
                // lastDate is declared non-null in the class, so a stored null cannot be passed on
                // and fails here.
                if (__lastDate == null) {
                    throw IllegalArgumentException("Argument \"lastDate\" is marked as non-null but was passed a null value.")
                }
            } else {
                __lastDate = ""
            }
            return DialogAddTimeTripArgs(__pos, __data, __lastDate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DialogAddTimeTripArgs {
            val __pos : Int?
            if (savedStateHandle.contains("pos")) {
                // Values in the handle are untyped, so pos is read as Int? and a null is rejected,
                // because the class field is a non-null Int.
                __pos = savedStateHandle["pos"]
                if (__pos == null) {
                    throw IllegalArgumentException("Argument \"pos\" of type integer does not support null values")
                }
            } else {
                __pos = 0
            }
            val __data : String?
            if (savedStateHandle.contains("data")) {
                __data = savedStateHandle["data"]
            } else {
                __data = ""
            }
            val __lastDate : String?
            if (savedStateHandle.contains("lastDate")) {
                __lastDate = savedStateHandle["lastDate"]
                if (__lastDate == null) {
                    throw IllegalArgumentException("Argument \"lastDate\" is marked as non-null but was passed a null value")
                }
            } else {
                __lastDate = ""
            }
            return DialogAddTimeTripArgs(__pos, __data, __lastDate)
        }
    }
}
