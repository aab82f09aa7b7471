/*
 * Holds the three string arguments of OrderOngoingFragment and converts them to and from a Bundle
 * or a SavedStateHandle under the keys order_id, driver_string and image_merchant. The writers
 * always store all three keys, so toBundle followed by fromBundle returns an equal object. The
 * readers treat a missing key as an empty string, but a key that maps to null is an error and
 * throws IllegalArgumentException. The key strings must match in all four methods. Otherwise
 * values written under one spelling are read back as empty defaults.
 */
package com.selrizo.lorneto.ui.order

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every property defaults to an empty string, which matches what the readers return for absent
 * keys.
 */
data class OrderOngoingFragmentArgs(
    val orderId: String = "",
    val driverString: String = "",
    val imageMerchant: String = ""
) : NavArgs {
    /**
     * Writes each property under its key, empty strings included, so the result always has all
     * three keys.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("order_id", this.orderId)
        result.putString("driver_string", this.driverString)
        result.putString("image_merchant", this.imageMerchant)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle reads back exactly these values.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["order_id"] = this.orderId
        result["driver_string"] = this.driverString
        result["image_merchant"] = this.imageMerchant
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderOngoingFragmentArgs {
            // Sets the class loader the bundle uses for unparceling, before any key is read.
            bundle.setClassLoader(OrderOngoingFragmentArgs::class.java.classLoader)
            val __orderId : String
            // A missing order_id key gives "". A present key whose getString result is null
            // throws, and getString also returns null when the stored value is not a String.
            if (bundle.containsKey("order_id")) {
                __orderId = bundle.getString("order_id") ?: throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
            } else {
                __orderId = ""
            }
            val __driverString : String
            if (bundle.containsKey("driver_string")) {
                __driverString = bundle.getString("driver_string") ?: throw IllegalArgumentException("Argument \"driver_string\" is marked as non-null but was passed a null value.")
            } else {
                __driverString = ""
            }
            val __imageMerchant : String
            if (bundle.containsKey("image_merchant")) {
                __imageMerchant = bundle.getString("image_merchant") ?: throw IllegalArgumentException("Argument \"image_merchant\" is marked as non-null but was passed a null value.")
            } else {
                __imageMerchant = ""
            }
            return OrderOngoingFragmentArgs(__orderId, __driverString, __imageMerchant)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderOngoingFragmentArgs {
            val __orderId : String?
            if (savedStateHandle.contains("order_id")) {
                // The value is read as String? and checked, so a stored null throws here instead
                // of reaching the non-null constructor parameter.
                __orderId = savedStateHandle["order_id"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value")
                }
            } else {
                __orderId = ""
            }
            val __driverString : String?
            if (savedStateHandle.contains("driver_string")) {
                __driverString = savedStateHandle["driver_string"]
                if (__driverString == null) {
                    throw IllegalArgumentException("Argument \"driver_string\" is marked as non-null but was passed a null value")
                }
            } else {
                __driverString = ""
            }
            val __imageMerchant : String?
            if (savedStateHandle.contains("image_merchant")) {
                __imageMerchant = savedStateHandle["image_merchant"]
                if (__imageMerchant == null) {
                    throw IllegalArgumentException("Argument \"image_merchant\" is marked as non-null but was passed a null value")
                }
            } else {
                __imageMerchant = ""
            }
            return OrderOngoingFragmentArgs(__orderId, __driverString, __imageMerchant)
        }
    }
}
