/*
 * Moves the single typeTransaction argument between a typed object and a Bundle or
 * SavedStateHandle, always under the key "type_transaction". The to* methods write the current
 * value, and the companion's from* methods read it back. A missing key falls back to the same
 * empty-string default the constructor uses, while a key that is present but holds null is
 * rejected with an exception.
 */
package com.selrizo.lorneto.ui.saldo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The default "" is the value each from* method substitutes when the key is absent, so a missing
 * argument and a default-constructed object compare equal.
 */
data class DetailRiwayatPoinFragmentArgs(
    val typeTransaction: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type_transaction", this.typeTransaction)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("type_transaction", this.typeTransaction)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailRiwayatPoinFragmentArgs {
            // Sets the class loader before any read, so values unpacked from the bundle are
            // resolved with the loader that can see this module's classes.
            bundle.classLoader = DetailRiwayatPoinFragmentArgs::class.java.classLoader
            val __typeTransaction : String
            if (bundle.containsKey("type_transaction")) {
                // A present key holding null is an error rather than a default: a bundle built
                // with putString("type_transaction", null) throws here instead of yielding "".
                __typeTransaction = bundle.getString("type_transaction") ?: throw
                        IllegalArgumentException("Argument \"type_transaction\" is marked as non-null but was " +
                                "passed a null value.")
            } else {
                __typeTransaction = ""
            }
            return DetailRiwayatPoinFragmentArgs(__typeTransaction)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DetailRiwayatPoinFragmentArgs {
            val __typeTransaction : String?
            if (savedStateHandle.contains("type_transaction")) {
                // get<String> only casts the stored value, so a non-String value under this key
                // would fail here or on later use.
                __typeTransaction = savedStateHandle.get<String>("type_transaction")
                // This mirrors the bundle path, so a SavedStateHandle with set("type_transaction",
                // null) throws, while a handle without the key yields "".
                if (__typeTransaction == null) {
                    throw IllegalArgumentException("Argument \"type_transaction\" is marked as non-null but was " +
                            "passed a null value")
                }
            } else {
                __typeTransaction = ""
            }
            return DetailRiwayatPoinFragmentArgs(__typeTransaction)
        }
    }
}
