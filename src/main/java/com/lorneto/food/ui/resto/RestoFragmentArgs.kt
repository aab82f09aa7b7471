/*
 * Carries the three arguments of the restaurant screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "idMerchant", "isShareMenu" and "idProduk". Writers and readers
 * must use identical keys. A missing key falls back to the same 0 or false default that the
 * constructor uses. Reading from a SavedStateHandle also rejects a key that is present but holds
 * null.
 */
package com.lorneto.food.ui.resto

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The defaults match the fallbacks in both readers, so reading an empty Bundle or handle yields an
 * object equal to RestoFragmentArgs().
 */
data class RestoFragmentArgs(
    val idMerchant: Int = 0,
    val isShareMenu: Boolean = false,
    val idProduk: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("idMerchant", this.idMerchant)
        result.putBoolean("isShareMenu", this.isShareMenu)
        result.putInt("idProduk", this.idProduk)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("idMerchant", this.idMerchant)
        result.set("isShareMenu", this.isShareMenu)
        result.set("idProduk", this.idProduk)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestoFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(RestoFragmentArgs::class.java.classLoader)
            val idMerchant: Int
            var isShareMenu: Boolean
            val idProduk: Int
            // The containsKey test separates an absent key from a stored value; for an absent key
            // getInt would also return 0, so the branch only changes the result if the defaults
            // differ.
            if (bundle.containsKey("idMerchant")) {
                idMerchant = bundle.getInt("idMerchant")
            } else {
                idMerchant = 0
            }

            if (bundle.containsKey("isShareMenu")) {
                isShareMenu = bundle.getBoolean("isShareMenu")
            } else {
                isShareMenu = false
            }

            if (bundle.containsKey("idProduk")) {
                idProduk = bundle.getInt("idProduk")
            } else {
                idProduk = 0
            }

            return RestoFragmentArgs(idMerchant, isShareMenu, idProduk)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RestoFragmentArgs {
            val idMerchant: Int
            var isShareMenu: Boolean
            val idProduk: Int
            if (savedStateHandle.contains("idMerchant")) {
                // A present key holding null throws rather than defaulting, and a non-null value
                // of another type fails the cast.
                idMerchant = savedStateHandle.get("idMerchant") as Int? ?: throw IllegalArgumentException(
                    "Argument \"idMerchant\" of type integer does not support null values"
                )
            } else {
                idMerchant = 0
            }

            if (savedStateHandle.contains("isShareMenu")) {
                // Same rule as idMerchant: present-but-null is an error, absent means false.
                isShareMenu = savedStateHandle.get("isShareMenu") as Boolean? ?: throw IllegalArgumentException(
                    "Argument \"isShareMenu\" of type boolean does not support null values"
                )
            } else {
                isShareMenu = false
            }

            if (savedStateHandle.contains("idProduk")) {
                idProduk = savedStateHandle.get("idProduk") as Int? ?: throw IllegalArgumentException(
                    "Argument \"idProduk\" of type integer does not support null values"
                )
            } else {
                idProduk = 0
            }

            // Argument order must match the constructor: idMerchant, isShareMenu, idProduk.
            return RestoFragmentArgs(idMerchant, isShareMenu, idProduk)
        }
    }
}
