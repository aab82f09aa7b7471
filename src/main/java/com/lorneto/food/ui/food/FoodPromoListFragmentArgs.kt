/*
 * Moves two navigation arguments, a promo string and a checkout id, between the typed data class
 * and either a Bundle or a SavedStateHandle. The to* methods always write both keys. The from*
 * factories read them back under the same key strings. A missing key falls back to the
 * constructor's default, while a key that is present but holds null throws
 * IllegalArgumentException.
 */
package com.lorneto.food.ui.food

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class FoodPromoListFragmentArgs(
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
        fun fromBundle(bundle: Bundle): FoodPromoListFragmentArgs {
            // The class loader is set before any read so the bundle unparcels its values with this
            // class's loader.
            bundle.classLoader = FoodPromoListFragmentArgs::class.java.classLoader
            val __claimedPromo : String?
            if (bundle.containsKey("claimedPromo")) {
                __claimedPromo = bundle.getString("claimedPromo")
                // A present key holding null is rejected, unlike an absent key, which takes the
                // same default as the constructor.
                if (__claimedPromo == null) {
                    throw IllegalArgumentException("Argument \"claimedPromo\" is marked as non-null but was passed a null value.")
                }
            } else {
                __claimedPromo = ""
            }
            val __idCheckout : Int
            if (bundle.containsKey("idCheckout")) {
                // Bundle.getInt returns 0 instead of throwing when the stored value is not an Int.
                __idCheckout = bundle.getInt("idCheckout")
            } else {
                __idCheckout = 0
            }
            return FoodPromoListFragmentArgs(__claimedPromo, __idCheckout)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FoodPromoListFragmentArgs {
            val __claimedPromo : String?
            if (savedStateHandle.contains("claimedPromo")) {
                __claimedPromo = savedStateHandle["claimedPromo"]
                if (__claimedPromo == null) {
                    throw IllegalArgumentException("Argument \"claimedPromo\" is marked as non-null but was passed a null value")
                }
            } else {
                __claimedPromo = ""
            }
            // Nullable here because a SavedStateHandle can hold null under a key, which
            // Bundle.getInt cannot return; that case throws just below.
            val __idCheckout : Int?
            if (savedStateHandle.contains("idCheckout")) {
                __idCheckout = savedStateHandle["idCheckout"]
                if (__idCheckout == null) {
                    throw IllegalArgumentException("Argument \"idCheckout\" of type integer does not support null values")
                }
            } else {
                __idCheckout = 0
            }
            return FoodPromoListFragmentArgs(__claimedPromo, __idCheckout)
        }
    }
}
