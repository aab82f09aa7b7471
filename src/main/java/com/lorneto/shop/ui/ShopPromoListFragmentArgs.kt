/*
 * Holds the two navigation arguments of the promo list screen, whose defaults are an empty
 * claimedPromo and an idCheckout of 0. It converts them to and from a Bundle or a SavedStateHandle
 * under the keys "claimedPromo" and "idCheckout". Both readers fall back to the defaults when a
 * key is absent. They throw IllegalArgumentException when a present key holds null.
 */
package com.lorneto.shop.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShopPromoListFragmentArgs(
    val claimedPromo: String = "",
    val idCheckout: Int = 0

) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("claimedPromo", this.claimedPromo)
        result.putInt("idCheckout", this.idCheckout)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("claimedPromo", this.claimedPromo)
        result.set("idCheckout", this.idCheckout)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopPromoListFragmentArgs {
            // The class loader is set before any read so the Bundle unparcels its contents with
            // this class's loader.
            bundle.setClassLoader(ShopPromoListFragmentArgs::class.java.classLoader)
            val __claimedPromo : String?
            if (bundle.containsKey("claimedPromo")) {
                __claimedPromo = bundle.getString("claimedPromo")
                // An absent key gives the default "", but a key that is present and mapped to null
                // is rejected.
                if (__claimedPromo == null) {
                    throw IllegalArgumentException("Argument \"claimedPromo\" is marked as non-null but was passed a null value.")
                }
            } else {
                __claimedPromo = ""
            }
            val __idCheckout : Int
            if (bundle.containsKey("idCheckout")) {
                // getInt returns 0 when the stored value is not an Int, so such a value reads the
                // same as the default.
                __idCheckout = bundle.getInt("idCheckout")
            } else {
                __idCheckout = 0
            }
            return ShopPromoListFragmentArgs(__claimedPromo, __idCheckout)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ShopPromoListFragmentArgs {
            val __claimedPromo : String?
            if (savedStateHandle.contains("claimedPromo")) {
                __claimedPromo = savedStateHandle["claimedPromo"]
                if (__claimedPromo == null) {
                    throw
                            IllegalArgumentException("Argument \"claimedPromo\" is marked as non-null but was passed a null value")
                }
            } else {
                __claimedPromo = ""
            }
            val __idCheckout : Int?
            if (savedStateHandle.contains("idCheckout")) {
                // Unlike the Bundle reader, this one can see a stored null for idCheckout and
                // rejects it instead of turning it into 0.
                __idCheckout = savedStateHandle["idCheckout"]
                if (__idCheckout == null) {
                    throw
                            IllegalArgumentException("Argument \"idCheckout\" of type integer does not support null values")
                }
            } else {
                __idCheckout = 0
            }
            return ShopPromoListFragmentArgs(__claimedPromo, __idCheckout)
        }
    }
}
