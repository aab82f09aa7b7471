/*
 * Holds the single string navigation argument tarifString and converts it to and from a Bundle and
 * a SavedStateHandle, always under the same key. The to* methods write the current value. The
 * companion's from* factories read it back. When the key is absent they fall back to an empty
 * string, and when the key is present but holds null they throw IllegalArgumentException.
 */
package com.lorneto.ride.ui.subscribe

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RideListSubscribesFragmentArgs(
    val tarifString: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("tarifString", this.tarifString)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("tarifString", this.tarifString)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RideListSubscribesFragmentArgs {
            // Sets the loader the Bundle uses when it unparcels its contents before any value is
            // read.
            bundle.setClassLoader(RideListSubscribesFragmentArgs::class.java.getClassLoader())
            val __tarifString : String
            // An absent key and a stored null are handled differently: an empty Bundle yields
            // tarifString = "", while a Bundle made with putString("tarifString", null) throws.
            if (bundle.containsKey("tarifString")) {
                __tarifString = bundle.getString("tarifString") ?:
                        throw IllegalArgumentException("Argument \"tarifString\" is marked as non-null but was passed a null value.")
            } else {
                __tarifString = ""
            }
            return RideListSubscribesFragmentArgs(__tarifString)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RideListSubscribesFragmentArgs {
            val __tarifString : String?
            if (savedStateHandle.contains("tarifString")) {
                __tarifString = savedStateHandle["tarifString"]
                if (__tarifString == null) {
                    throw IllegalArgumentException("Argument \"tarifString\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                __tarifString = ""
            }
            return RideListSubscribesFragmentArgs(__tarifString)
        }
    }
}
