/*
 * Holds the four navigation arguments of the order detail screen and converts them to and from a
 * Bundle or a SavedStateHandle, using the same four keys in every direction. orderId and
 * merchantId are non-null and fall back to "0" when their key is missing. dataHistory and
 * imageMerchant are nullable and fall back to their declared default when their key is missing. A
 * stored null behaves differently for each group: it is rejected for the first two and kept for
 * the last two.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderDetailFragmentArgs(
    val orderId: String = "0",
    val merchantId: String = "0",
    val dataHistory: String? = "",
    val imageMerchant: String? = ""
) : NavArgs {
    /**
     * Writes every field, nulls included, so a null dataHistory read back through fromBundle stays
     * null instead of turning into the default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("merchantId", this.merchantId)
        result.putString("dataHistory", this.dataHistory)
        result.putString("imageMerchant", this.imageMerchant)
        return result
    }

    /**
     * Uses the same keys that fromSavedStateHandle reads, so a round trip gives back equal
     * arguments.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("orderId", this.orderId)
        result.set("merchantId", this.merchantId)
        result.set("dataHistory", this.dataHistory)
        result.set("imageMerchant", this.imageMerchant)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs {
            // Sets the class loader before any read so the bundle unparcels its contents with this
            // class's loader.
            bundle.classLoader = OrderDetailFragmentArgs::class.java.classLoader
            val orderId: String
            // A key that is present but holds null throws; only a missing key gives "0". For
            // example, an empty Bundle yields orderId "0".
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId")
                    ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                orderId = "0"
            }

            val merchantId: String
            if (bundle.containsKey("merchantId")) {
                merchantId = bundle.getString("merchantId")
                    ?: throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value.")
            } else {
                merchantId = "0"
            }

            // For the nullable fields a stored null passes through unchanged, and only a missing
            // key produces the default.
            val dataHistory = if (bundle.containsKey("dataHistory")) bundle.getString("dataHistory") else ""
            val imageMerchant = if (bundle.containsKey("imageMerchant")) bundle.getString("imageMerchant") else ""
            return OrderDetailFragmentArgs(orderId, merchantId, dataHistory, imageMerchant)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderDetailFragmentArgs {
            val orderId: String
            // Follows the same rules as fromBundle: a present key holding null throws, and a
            // missing key gives "0".
            if (savedStateHandle.contains("orderId")) {
                orderId = savedStateHandle.get<String>("orderId")
                    ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
            } else {
                orderId = "0"
            }

            val merchantId: String
            if (savedStateHandle.contains("merchantId")) {
                merchantId = savedStateHandle.get<String>("merchantId")
                    ?: throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value")
            } else {
                merchantId = "0"
            }

            // As in fromBundle, a stored null is kept, and only a missing key gives the default.
            val dataHistory = if (savedStateHandle.contains("dataHistory")) savedStateHandle.get<String>("dataHistory") else ""
            val imageMerchant = if (savedStateHandle.contains("imageMerchant")) savedStateHandle.get<String>("imageMerchant") else ""
            return OrderDetailFragmentArgs(orderId, merchantId, dataHistory, imageMerchant)
        }
    }
}
