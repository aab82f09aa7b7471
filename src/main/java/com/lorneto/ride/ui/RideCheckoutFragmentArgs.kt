/*
 * Carries the single isFlagClose navigation argument for RideCheckoutFragment. It converts the
 * argument to and from a Bundle or a SavedStateHandle under the same key, and uses false when the
 * key is absent.
 */
package com.lorneto.ride.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RideCheckoutFragmentArgs(
    val isFlagClose: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putBoolean("isFlagClose", this@RideCheckoutFragmentArgs.isFlagClose)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isFlagClose"] = this.isFlagClose
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RideCheckoutFragmentArgs {
            // The class loader is set before reading so the bundle's values unparcel with this
            // module's classes.
            bundle.setClassLoader(RideCheckoutFragmentArgs::class.java.classLoader)
            val isFlagClose: Boolean = if (bundle.containsKey("isFlagClose")) {
                bundle.getBoolean("isFlagClose")
            } else {
                false
            }

            return RideCheckoutFragmentArgs(isFlagClose)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RideCheckoutFragmentArgs {
            // Unlike fromBundle, a key that is present but holds null throws
            // IllegalArgumentException here instead of defaulting to false.
            val isFlagClose = if (savedStateHandle.contains("isFlagClose")) {
                val res = savedStateHandle.get<Boolean?>("isFlagClose")
                    ?: throw IllegalArgumentException("Argument \"isFlagClose\" of type boolean does not support null values")
                res
            } else {
                false
            }

            return RideCheckoutFragmentArgs(isFlagClose)
        }
    }
}
