/*
 * Holds the two navigation arguments SaldoFragment uses, typeIntent and selectedTab, and converts
 * them to and from a Bundle or a SavedStateHandle under the same keys. A missing key falls back to
 * "general" or 0, while a key present with a null value throws IllegalArgumentException.
 */
package com.selrizo.lorneto.ui.saldo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Defaults match the fallbacks in both factory methods.
 */
data class SaldoFragmentArgs(
    val typeIntent: String = "general",
    val selectedTab: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("typeIntent", this.typeIntent)
        result.putInt("selectedTab", this.selectedTab)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("typeIntent", this.typeIntent)
        result.set("selectedTab", this.selectedTab)
        return result
    }

    companion object {
        /**
         * A bundle without "typeIntent" yields "general"; one holding the key with a null string
         * throws.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaldoFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(SaldoFragmentArgs::class.java.classLoader)
            val _typeIntent: String?
            if (bundle.containsKey("typeIntent")) {
                _typeIntent = bundle.getString("typeIntent")
                if (_typeIntent == null) {
                    throw IllegalArgumentException("Argument \"typeIntent\" is marked as non-null but was passed a null value.")
                }
            } else {
                _typeIntent = "general"
            }
            val _selectedTab: Int = if (bundle.containsKey("selectedTab")) {
                bundle.getInt("selectedTab")
            } else {
                0
            }
            return SaldoFragmentArgs(_typeIntent, _selectedTab)
        }

        /**
         * Same rules as fromBundle; here a present but null selectedTab also throws.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SaldoFragmentArgs {
            val _typeIntent : String?
            if (savedStateHandle.contains("typeIntent")) {
                _typeIntent = savedStateHandle["typeIntent"]
                if (_typeIntent == null) {
                    throw IllegalArgumentException("Argument \"typeIntent\" is marked as non-null but was passed a null value")
                }
            } else {
                _typeIntent = "general"
            }
            val _selectedTab : Int
            if (savedStateHandle.contains("selectedTab")) {
                _selectedTab  = savedStateHandle["selectedTab"] ?: throw IllegalArgumentException("Argument \"selectedTab\" of type integer does not support null values")
            } else {
                _selectedTab = 0
            }
            return SaldoFragmentArgs(_typeIntent, _selectedTab)
        }
    }
}
