/*
 * Carries four navigation arguments (two JSON strings and two integers) and converts them to and
 * from a Bundle or a SavedStateHandle under the same four keys. The two to-methods write every
 * field. The two from-methods read each key only if it is present, use the constructor defaults
 * when it is missing, and throw IllegalArgumentException when a present key holds null.
 */
package com.lorneto.twibbon.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The defaults here match the fallbacks in both from-methods, so an object rebuilt from an empty
 * Bundle equals TwibbonFragmentArgs().
 */
data class TwibbonFragmentArgs(
    val twibbonJson: String = "",
    val ongkirJson: String = "",
    val idLayanan: Int = 0,
    val idPembayaran: Int = 0
) : NavArgs {
    /**
     * Writes all four keys even when they hold defaults, so fromBundle finds each key present and
     * reads back the same values.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("twibbonJson", this.twibbonJson)
        result.putString("ongkirJson", this.ongkirJson)
        result.putInt("idLayanan", this.idLayanan)
        result.putInt("idPembayaran", this.idPembayaran)
        return result
    }

    /**
     * Uses the same key strings as toBundle, so fromSavedStateHandle reads back an equal object.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["twibbonJson"] = this.twibbonJson
        result["ongkirJson"] = this.ongkirJson
        result["idLayanan"] = this.idLayanan
        result["idPembayaran"] = this.idPembayaran
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TwibbonFragmentArgs {
            val __twibbonJson: String
            val __ongkirJson: String
            val __idLayanan: Int
            val __idPembayaran: Int
            // Sets the class loader before any value is read, so the Bundle's contents are
            // unparcelled with this class's loader.
            bundle.classLoader = TwibbonFragmentArgs::class.java.classLoader
            if (bundle.containsKey("twibbonJson")) {
                // A present key mapped to null is rejected rather than defaulted; only a missing
                // key falls back to the empty string.
                __twibbonJson = bundle.getString("twibbonJson") ?: throw IllegalArgumentException("Argument \"twibbonJson\" is marked as non-null but was passed a null value.")
            } else {
                __twibbonJson = ""
            }
            if (bundle.containsKey("ongkirJson")) {
                __ongkirJson = bundle.getString("ongkirJson") ?: throw IllegalArgumentException("Argument \"ongkirJson\" is marked as non-null but was passed a null value.")
            } else {
                __ongkirJson = ""
            }
            if (bundle.containsKey("idLayanan")) {
                // getInt returns a primitive and cannot yield null, so unlike the string keys no
                // null check is needed.
                __idLayanan = bundle.getInt("idLayanan")
            } else {
                __idLayanan = 0
            }
            if (bundle.containsKey("idPembayaran")) {
                __idPembayaran = bundle.getInt("idPembayaran")
            } else {
                __idPembayaran = 0
            }
            return TwibbonFragmentArgs(
                twibbonJson = __twibbonJson, ongkirJson = __ongkirJson, idLayanan = __idLayanan,
                idPembayaran = __idPembayaran
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TwibbonFragmentArgs {
            val __twibbonJson: String
            val __ongkirJson: String
            val __idLayanan: Int
            val __idPembayaran: Int
            if (savedStateHandle.contains("twibbonJson")) {
                __twibbonJson = savedStateHandle.get<String>("twibbonJson") ?: throw IllegalArgumentException("Argument \"twibbonJson\" is marked as non-null but was passed a null value")
            } else {
                __twibbonJson = ""
            }
            if (savedStateHandle.contains("ongkirJson")) {
                __ongkirJson = savedStateHandle.get<String>("ongkirJson") ?: throw IllegalArgumentException("Argument \"ongkirJson\" is marked as non-null but was passed a null value")
            } else {
                __ongkirJson = ""
            }
            if (savedStateHandle.contains("idLayanan")) {
                __idLayanan = savedStateHandle.get<Int>("idLayanan") ?: throw IllegalArgumentException("Argument \"idLayanan\" of type integer does not support null values")
            } else {
                __idLayanan = 0
            }
            if (savedStateHandle.contains("idPembayaran")) {
                __idPembayaran = savedStateHandle.get<Int>("idPembayaran") ?: throw IllegalArgumentException("Argument \"idPembayaran\" of type integer does not support null values")
            } else {
                __idPembayaran = 0
            }
            return TwibbonFragmentArgs(
                twibbonJson = __twibbonJson, ongkirJson = __ongkirJson, idLayanan = __idLayanan,
                idPembayaran = __idPembayaran
            )
        }
    }
}
