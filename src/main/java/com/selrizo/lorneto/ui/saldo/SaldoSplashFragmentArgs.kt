/*
 * Carries one optional Cashout navigation argument for the saldo splash screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "cashout". Each direction checks at
 * runtime whether Cashout is Parcelable or Serializable and picks the matching storage call. When
 * reading, a missing key gives a null cashout.
 */
package com.selrizo.lorneto.ui.saldo

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selrizo.lorneto.core.`data`.response.lorneto.cashout.Cashout
import java.io.Serializable

data class SaldoSplashFragmentArgs(
    val cashout: Cashout? = null,
) : NavArgs {
    /**
     * Builds a fresh Bundle from the current cashout, which may be null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Cashout type that implements both interfaces is stored
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Cashout::class.java)) {
            result.putParcelable("cashout", this.cashout as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Cashout::class.java)) {
            result.putSerializable("cashout", this.cashout as Serializable?)
        }

        return result
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle under the same key, so
     * fromSavedStateHandle can read it back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Cashout::class.java)) {
            result.set("cashout", this.cashout as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Cashout::class.java)) {
            result.set("cashout", this.cashout as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaldoSplashFragmentArgs {
            // Points the bundle at this class's loader before reading, so a stored Parcelable can
            // be unmarshalled into the app's Cashout class.
            bundle.classLoader = SaldoSplashFragmentArgs::class.java.classLoader
            val __cashout : Cashout?
            if (bundle.containsKey("cashout")) {
                if (Parcelable::class.java.isAssignableFrom(Cashout::class.java) ||
                    Serializable::class.java.isAssignableFrom(Cashout::class.java)) {
                    // The stored value comes back untyped, so it is cast to Cashout; a null stored
                    // value yields a null cashout.
                    @Suppress("UNCHECKED_CAST")
                    __cashout = bundle.get("cashout") as Cashout?
                } else {
                    // This branch is reached only when the key is present but Cashout is neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(Cashout::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __cashout = null
            }
            return SaldoSplashFragmentArgs(__cashout)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SaldoSplashFragmentArgs {
            // Follows the same present, absent and unsupported-type rules as fromBundle.
            val __cashout : Cashout?
            if (savedStateHandle.contains("cashout")) {
                if (Parcelable::class.java.isAssignableFrom(Cashout::class.java) ||
                    Serializable::class.java.isAssignableFrom(Cashout::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    __cashout = savedStateHandle.get<Cashout?>("cashout")
                } else {
                    throw UnsupportedOperationException(Cashout::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __cashout = null
            }
            return SaldoSplashFragmentArgs(__cashout)
        }
    }
}
