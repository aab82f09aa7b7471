/*
 * Moves the phone screen's two navigation arguments between the data class and either a Bundle or
 * a SavedStateHandle, using the keys "is_activation" and "prevID". A missing key falls back to
 * false or "0", the same as the constructor defaults. A key that is present but holds null makes
 * parsing throw IllegalArgumentException. toBundle pairs with fromBundle, and toSavedStateHandle
 * pairs with fromSavedStateHandle.
 */
package com.selrizo.profile.fragments.accountphone

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountPhoneFragmentArgs(
    val isActivation: Boolean = false,
    val prevID: String = "0",
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("is_activation", this.isActivation)
        result.putString("prevID", this.prevID)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("is_activation", this.isActivation)
        result.set("prevID", this.prevID)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountPhoneFragmentArgs {
            bundle.classLoader = AccountPhoneFragmentArgs::class.java.classLoader
            val __activation : Boolean
            if (bundle.containsKey("is_activation")) {
                // getBoolean returns a primitive and cannot yield null, so this path has no null
                // check for the flag.
                __activation = bundle.getBoolean("is_activation")
            } else {
                __activation = false
            }
            val __prevID : String?
            if (bundle.containsKey("prevID")) {
                __prevID = bundle.getString("prevID")
                // A bundle built with putString("prevID", null) still contains the key, so it
                // reaches this throw rather than the "0" default.
                if (__prevID == null) {
                    throw IllegalArgumentException("Argument \"prevID\" is marked as non-null but was passed a null value.")
                }
            } else {
                __prevID = "0"
            }
            return AccountPhoneFragmentArgs(__activation, __prevID)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountPhoneFragmentArgs {
            val __activation : Boolean?
            if (savedStateHandle.contains("is_activation")) {
                // SavedStateHandle stores boxed values, so the flag can come back null here and
                // must be checked, unlike in fromBundle.
                __activation = savedStateHandle["is_activation"]
                if (__activation == null) {
                    throw IllegalArgumentException("Argument \"is_activation\" of type boolean does not support null values")
                }
            } else {
                __activation = false
            }
            val __prevID : String?
            if (savedStateHandle.contains("prevID")) {
                __prevID = savedStateHandle["prevID"]
                if (__prevID == null) {
                    throw IllegalArgumentException("Argument \"prevID\" is marked as non-null but was passed a null value")
                }
            } else {
                __prevID = "0"
            }
            return AccountPhoneFragmentArgs(__activation, __prevID)
        }
    }
}
