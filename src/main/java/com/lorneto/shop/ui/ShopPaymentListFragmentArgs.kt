/*
 * Converts two string arguments between a Bundle or SavedStateHandle and a typed value, using the
 * keys "data_pesanan_string" and "data_payment_list". toBundle and toSavedStateHandle write both
 * fields under those keys, and the companion's fromBundle and fromSavedStateHandle read them back,
 * so the key strings must stay identical across all four methods. A missing key falls back to an
 * empty string, while a key that is present but holds null throws IllegalArgumentException.
 */
package com.lorneto.shop.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShopPaymentListFragmentArgs(
    val dataPesananString: String = "",
    val dataPaymentList: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("data_pesanan_string", this.dataPesananString)
        __result.putString("data_payment_list", this.dataPaymentList)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("data_pesanan_string", this.dataPesananString)
        __result.set("data_payment_list", this.dataPaymentList)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopPaymentListFragmentArgs {
            // Points the Bundle at this class's loader before any value is read from it.
            bundle.classLoader = ShopPaymentListFragmentArgs::class.java.classLoader
            val __dataPesananString : String
            // containsKey separates an absent key, which gets the default "", from a key stored
            // with null, which is rejected; a Bundle built with putString("data_pesanan_string",
            // null) throws here.
            if (bundle.containsKey("data_pesanan_string")) {
                __dataPesananString = bundle.getString("data_pesanan_string") ?:
                    throw IllegalArgumentException("Argument \"data_pesanan_string\" is marked as non-null but was passed a null value.")
            } else {
                __dataPesananString = ""
            }
            val __dataPaymentList : String
            if (bundle.containsKey("data_payment_list")) {
                __dataPaymentList = bundle.getString("data_payment_list") ?:
                    throw IllegalArgumentException("Argument \"data_payment_list\" is marked as non-null but was passed a null value.")
            } else {
                __dataPaymentList = ""
            }
            return ShopPaymentListFragmentArgs(__dataPesananString, __dataPaymentList)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ShopPaymentListFragmentArgs {
            // Declared nullable because the handle's get can return null; the check below throws
            // on null, so the constructor only receives non-null strings.
            val __dataPesananString : String?
            if (savedStateHandle.contains("data_pesanan_string")) {
                __dataPesananString = savedStateHandle["data_pesanan_string"]
                if (__dataPesananString == null) {
                    throw
                        IllegalArgumentException("Argument \"data_pesanan_string\" is marked as non-null but was passed a null value")
                }
            } else {
                __dataPesananString = ""
            }
            val __dataPaymentList : String?
            if (savedStateHandle.contains("data_payment_list")) {
                __dataPaymentList = savedStateHandle["data_payment_list"]
                if (__dataPaymentList == null) {
                    throw
                        IllegalArgumentException("Argument \"data_payment_list\" is marked as non-null but was passed a null value")
                }
            } else {
                __dataPaymentList = ""
            }
            // Arguments are positional, in declaration order: dataPesananString, then
            // dataPaymentList.
            return ShopPaymentListFragmentArgs(__dataPesananString, __dataPaymentList)
        }
    }
}
