/*
 * Holds the three navigation arguments of a screen and moves them in and out of a Bundle or a
 * SavedStateHandle, using each property's name as its key. The two to methods write all three
 * values. The two from methods read each key back, using the constructor default when a key is
 * missing and throwing IllegalArgumentException when a key is present with a null value. Reading
 * what the matching to method wrote gives back an equal instance.
 */
package com.selrizo.lorneto.ui.review.tip

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Shares infoDriver and orderId, with the same defaults, with SplashTipDriverFragmentArgs. Its
 * int, however, is keyed idJenisLayanan rather than idLayanan, so a Bundle built by one class
 * leaves that field at 0 when read by the other.
 */
data class TipDriverFragmentArgs(
    val idJenisLayanan: Int = 0,
    val infoDriver: String = "",
    val orderId: String = "0"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("idJenisLayanan", this.idJenisLayanan)
        result.putString("infoDriver", this.infoDriver)
        result.putString("orderId", this.orderId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("idJenisLayanan", this.idJenisLayanan)
        result.set("infoDriver", this.infoDriver)
        result.set("orderId", this.orderId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TipDriverFragmentArgs {
            // The class loader is set before reading, as Bundle uses it to unparcel stored values.
            bundle.classLoader = TipDriverFragmentArgs::class.java.classLoader
            val __idJenisLayanan : Int
            if (bundle.containsKey("idJenisLayanan")) {
                // A non-int value under this key is returned by getInt as 0, indistinguishable
                // from the missing-key default.
                __idJenisLayanan = bundle.getInt("idJenisLayanan")
            } else {
                __idJenisLayanan = 0
            }
            val __infoDriver : String
            if (bundle.containsKey("infoDriver")) {
                __infoDriver = bundle.getString("infoDriver") ?: throw IllegalArgumentException("Argument \"infoDriver\" is marked as non-null but was passed a null value.")
            } else {
                __infoDriver = ""
            }
            val __orderId : String
            if (bundle.containsKey("orderId")) {
                // Only a missing key yields "0". For example, putString("orderId", null) leads to
                // an exception here, not to the default.
                __orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                __orderId = "0"
            }
            return TipDriverFragmentArgs(__idJenisLayanan, __infoDriver, __orderId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TipDriverFragmentArgs {
            val __idJenisLayanan : Int?
            if (savedStateHandle.contains("idJenisLayanan")) {
                __idJenisLayanan = savedStateHandle["idJenisLayanan"]
                // A SavedStateHandle can hold an explicit null for this key, which the Bundle path
                // cannot report for an int. It is rejected here instead of falling back to 0.
                if (__idJenisLayanan == null) {
                    throw
                            IllegalArgumentException("Argument \"idJenisLayanan\" of type integer does not support null values")
                }
            } else {
                __idJenisLayanan = 0
            }
            val __infoDriver : String?
            if (savedStateHandle.contains("infoDriver")) {
                __infoDriver = savedStateHandle["infoDriver"]
                if (__infoDriver == null) {
                    throw
                            IllegalArgumentException("Argument \"infoDriver\" is marked as non-null but was passed a null value")
                }
            } else {
                __infoDriver = ""
            }
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle["orderId"]
                if (__orderId == null) {
                    throw
                            IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
            } else {
                // Keeps the "0" fallback consistent with the constructor and fromBundle.
                __orderId = "0"
            }
            return TipDriverFragmentArgs(__idJenisLayanan, __infoDriver, __orderId)
        }
    }
}
