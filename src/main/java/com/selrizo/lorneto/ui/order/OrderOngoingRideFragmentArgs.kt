/*
 * Holds the three navigation arguments for the ongoing-ride screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "orderId", "driverString" and "idLayanan". toBundle
 * pairs with fromBundle and toSavedStateHandle with fromSavedStateHandle, and each pair uses the
 * same keys, so values round-trip. When a key is missing, the readers fall back to the constructor
 * defaults of an empty string or 0. When a string key is present but holds null, they throw
 * IllegalArgumentException.
 */
package com.selrizo.lorneto.ui.order

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderOngoingRideFragmentArgs(
    val orderId: String = "",
    val driverString: String = "",
    val idLayanan: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("driverString", this.driverString)
        result.putInt("idLayanan", this.idLayanan)
        return result
    }

    /**
     * Writes the same keys as toBundle, so fromSavedStateHandle reads back the same three values.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("orderId", this.orderId)
        result.set("driverString", this.driverString)
        result.set("idLayanan", this.idLayanan)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderOngoingRideFragmentArgs {
            bundle.classLoader = OrderOngoingRideFragmentArgs::class.java.classLoader
            val orderId: String
            // containsKey separates an absent key from one stored as null. A bundle with no
            // "orderId" yields "", but putString("orderId", null) makes this read throw.
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId")
                    ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                orderId = ""
            }

            val driverString: String
            if (bundle.containsKey("driverString")) {
                driverString = bundle.getString("driverString")
                    ?: throw IllegalArgumentException("Argument \"driverString\" is marked as non-null but was passed a null value.")
            } else {
                driverString = ""
            }

            // A Bundle int cannot be null, so only absence is checked. Bundle.getInt also returns
            // 0 when the key maps to a non-int value, so that case gives 0 without an error.
            val idLayanan =
                if (bundle.containsKey("idLayanan")) bundle.getInt("idLayanan") else 0
            return OrderOngoingRideFragmentArgs(orderId, driverString, idLayanan)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderOngoingRideFragmentArgs {
            val orderId: String
            if (savedStateHandle.contains("orderId")) {
                orderId = savedStateHandle.get<String>("orderId")
                    ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
            } else {
                orderId = ""
            }

            val driverString: String
            if (savedStateHandle.contains("driverString")) {
                driverString = savedStateHandle.get<String>("driverString")
                    ?: throw IllegalArgumentException("Argument \"driverString\" is marked as non-null but was passed a null value")
            } else {
                driverString = ""
            }

            val idLayanan: Int
            if (savedStateHandle.contains("idLayanan")) {
                // The handle stores boxed values, so an Int key set to null can be seen here and
                // is rejected, unlike the bundle path.
                idLayanan = savedStateHandle.get<Int>("idLayanan")
                    ?: throw IllegalArgumentException("Argument \"idLayanan\" of type integer does not support null values")
            } else {
                idLayanan = 0
            }

            return OrderOngoingRideFragmentArgs(orderId, driverString, idLayanan)
        }
    }
}
