/*
 * Holds the navigation arguments for the ride promo list screen and converts them to and from a
 * Bundle or a SavedStateHandle. dataPromo is required: both readers throw IllegalArgumentException
 * when its key is absent, though a present key may still hold null. dataOngkir falls back to an
 * empty string and isRedeem to 0 when their keys are missing.
 */
package com.lorneto.ride.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RidePromoListFragmentArgs(
    val dataPromo: String?,
    val dataOngkir: String? = "",
    val isRedeem: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("dataOngkir", this.dataOngkir)
        result.putString("dataPromo", this.dataPromo)
        result.putInt("isRedeem", this.isRedeem)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("dataOngkir", this.dataOngkir)
        result.set("dataPromo", this.dataPromo)
        result.set("isRedeem", this.isRedeem)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RidePromoListFragmentArgs {
            // Sets the class loader the bundle uses when it unparcels its values.
            bundle.setClassLoader(RidePromoListFragmentArgs::class.java.classLoader)
            // A missing key gives an empty string, but a key stored with null yields null.
            val dataOngkir = if (bundle.containsKey("dataOngkir")) bundle.getString("dataOngkir") else ""
            if (bundle.containsKey("dataPromo")) {
                val dataPromo: String? = bundle.getString("dataPromo")
                val isRedeem = if (bundle.containsKey("isRedeem")) bundle.getInt("isRedeem") else 0
                return RidePromoListFragmentArgs(dataPromo, dataOngkir, isRedeem)
            } else {
                throw IllegalArgumentException("Required argument \"dataPromo\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RidePromoListFragmentArgs {
            val dataOngkir = if (savedStateHandle.contains("dataOngkir")) savedStateHandle.get<String>("dataOngkir") else ""
            if (savedStateHandle.contains("dataPromo")) {
                val dataPromo: String? = savedStateHandle.get("dataPromo")
                val isRedeem = if (savedStateHandle.contains("isRedeem")) {
                    // Unlike the Bundle path, which reads a present isRedeem through getInt, a
                    // present key holding null is rejected here instead of becoming 0.
                    savedStateHandle.get<Int>("isRedeem") ?: throw IllegalArgumentException("Argument \"isRedeem\" of type integer does not support null values")
                } else 0
                return RidePromoListFragmentArgs(dataPromo, dataOngkir, isRedeem)
            } else {
                throw IllegalArgumentException("Required argument \"dataPromo\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
