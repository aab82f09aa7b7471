/*
 * Carries four navigation arguments for a screen and converts them to and from a Bundle and a
 * SavedStateHandle, using each property's name as its key. toBundle and toSavedStateHandle write
 * every property. fromBundle and fromSavedStateHandle read each key back. They fall back to the
 * constructor default when a key is absent, and throw IllegalArgumentException when a key is
 * present but holds null. Because this is a data class, reading back what either to method wrote
 * gives an equal instance. The key strings must match in all four methods, or a written value
 * would come back as its default.
 */
package com.selrizo.lorneto.ui.review.tip

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * These defaults are repeated as the fallbacks in fromBundle and fromSavedStateHandle, so changing
 * one means changing all three places. Note that orderId defaults to "0", not to an empty string.
 */
data class SplashTipDriverFragmentArgs(
    val message: String = "",
    val idLayanan: Int = 0,
    val infoDriver: String = "",
    val orderId: String = "0"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("message", this.message)
        result.putInt("idLayanan", this.idLayanan)
        result.putString("infoDriver", this.infoDriver)
        result.putString("orderId", this.orderId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("message", this.message)
        result.set("idLayanan", this.idLayanan)
        result.set("infoDriver", this.infoDriver)
        result.set("orderId", this.orderId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SplashTipDriverFragmentArgs {
            // Sets the bundle's class loader before any read, because Bundle uses that loader when
            // unparcelling its stored values.
            bundle.classLoader = SplashTipDriverFragmentArgs::class.java.classLoader
            val __message : String
            if (bundle.containsKey("message")) {
                // A key that is present with a null value is rejected rather than replaced by the
                // default. For example, putString("message", null) makes this throw instead of
                // yielding "".
                __message = bundle.getString("message") ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
            } else {
                __message = ""
            }
            val __idLayanan : Int
            if (bundle.containsKey("idLayanan")) {
                // getInt returns a primitive, so null cannot be seen here. A missing or non-int
                // value both come back as 0, the same as the default.
                __idLayanan = bundle.getInt("idLayanan")
            } else {
                __idLayanan = 0
            }
            val __infoDriver : String
            if (bundle.containsKey("infoDriver")) {
                __infoDriver = bundle.getString("infoDriver") ?: throw IllegalArgumentException("Argument \"infoDriver\" is marked as non-null but was passed a null value.")
            } else {
                __infoDriver = ""
            }
            val __orderId : String
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                __orderId = "0"
            }
            return SplashTipDriverFragmentArgs(__message, __idLayanan, __infoDriver, __orderId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SplashTipDriverFragmentArgs {
            // Declared nullable because SavedStateHandle's get returns T?. The null check below
            // narrows it so it can be passed to the non-null constructor parameter.
            val __message : String?
            if (savedStateHandle.contains("message")) {
                __message = savedStateHandle["message"]
                if (__message == null) {
                    throw
                            IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
                }
            } else {
                __message = ""
            }
            val __idLayanan : Int?
            if (savedStateHandle.contains("idLayanan")) {
                __idLayanan = savedStateHandle["idLayanan"]
                // Unlike fromBundle, which reads idLayanan as a primitive, this path can see an
                // explicit null stored under the key and rejects it.
                if (__idLayanan == null) {
                    throw
                            IllegalArgumentException("Argument \"idLayanan\" of type integer does not support null values")
                }
            } else {
                __idLayanan = 0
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
                // Same "0" fallback as the constructor and fromBundle, so a missing orderId reads
                // identically from either container.
                __orderId = "0"
            }
            return SplashTipDriverFragmentArgs(__message, __idLayanan, __infoDriver, __orderId)
        }
    }
}
