/*
 * Holds the two string arguments of the checkout payment screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys data_pesanan_string and data_payment_list. The
 * to-methods always write both keys. The from-methods read each key on its own: a missing key
 * gives an empty string, and a key that is present but holds null throws IllegalArgumentException.
 * Because of this, toBundle followed by fromBundle returns an instance equal to the original.
 */
package com.lorneto.food.ui.checkout

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class CheckoutPaymentFragmentArgs(
    public val dataPesananString: String = "",
    public val dataPaymentList: String = ""
) : NavArgs {
    /**
     * Both keys are written even when a value is the empty default, so fromBundle never takes its
     * missing-key branch on this output.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("data_pesanan_string", this.dataPesananString)
        result.putString("data_payment_list", this.dataPaymentList)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("data_pesanan_string", this.dataPesananString)
        result.set("data_payment_list", this.dataPaymentList)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CheckoutPaymentFragmentArgs {
            // This sets the class loader on the caller's bundle itself, before any value is read
            // from it.
            bundle.classLoader = CheckoutPaymentFragmentArgs::class.java.classLoader
            val __dataPesananString : String?
            if (bundle.containsKey("data_pesanan_string")) {
                __dataPesananString = bundle.getString("data_pesanan_string")
                if (__dataPesananString == null) {
                    throw IllegalArgumentException("Argument \"data_pesanan_string\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This empty default matches the constructor default, so a missing key and an
                // omitted constructor argument produce the same value.
                __dataPesananString = ""
            }
            val __dataPaymentList : String?
            if (bundle.containsKey("data_payment_list")) {
                __dataPaymentList = bundle.getString("data_payment_list")
                if (__dataPaymentList == null) {
                    throw IllegalArgumentException("Argument \"data_payment_list\" is marked as non-null but was passed a null value.")
                }
            } else {
                __dataPaymentList = ""
            }
            return CheckoutPaymentFragmentArgs(__dataPesananString, __dataPaymentList)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CheckoutPaymentFragmentArgs {
            // The same missing-versus-null rules as fromBundle apply here, without the class
            // loader step.
            val __dataPesananString : String?
            if (savedStateHandle.contains("data_pesanan_string")) {
                __dataPesananString = savedStateHandle["data_pesanan_string"]
                if (__dataPesananString == null) {
                    throw IllegalArgumentException("Argument \"data_pesanan_string\" is marked as non-null but was passed a null value")
                }
            } else {
                __dataPesananString = ""
            }
            val __dataPaymentList : String?
            if (savedStateHandle.contains("data_payment_list")) {
                __dataPaymentList = savedStateHandle["data_payment_list"]
                if (__dataPaymentList == null) {
                    throw IllegalArgumentException("Argument \"data_payment_list\" is marked as non-null but was passed a null value")
                }
            } else {
                __dataPaymentList = ""
            }
            return CheckoutPaymentFragmentArgs(__dataPesananString, __dataPaymentList)
        }
    }
}
