/*
 * Carries two independent string arguments, dataStr and cekTarif, and copies both into a Bundle or
 * a SavedStateHandle under keys of the same names. Each companion factory reads the two keys one
 * after another with the same rule: a missing key becomes an empty string and a stored null throws
 * IllegalArgumentException. Because dataStr is read first, its error is reported when both values
 * are null.
 */
package com.lorneto.ride.ui.subscribe

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RideSubsCheckoutFragmentArgs(
    val dataStr: String = "",
    val cekTarif: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("dataStr", this.dataStr)
        result.putString("cekTarif", this.cekTarif)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("dataStr", this.dataStr)
        result.set("cekTarif", this.cekTarif)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RideSubsCheckoutFragmentArgs {
            // Sets the Bundle's class loader before the first read, so it applies to both keys
            // below.
            bundle.setClassLoader(RideSubsCheckoutFragmentArgs::class.java.getClassLoader())
            val __dataStr : String
            if (bundle.containsKey("dataStr")) {
                __dataStr = bundle.getString("dataStr") ?:
                        throw IllegalArgumentException("Argument \"dataStr\" is marked as non-null but was passed a null value.")
            } else {
                __dataStr = ""
            }
            val __cekTarif : String
            // Handled separately from dataStr: a Bundle holding only dataStr = "x" yields cekTarif
            // = "", so either argument may be omitted on its own.
            if (bundle.containsKey("cekTarif")) {
                __cekTarif = bundle.getString("cekTarif") ?:
                        throw IllegalArgumentException("Argument \"cekTarif\" is marked as non-null but was passed a null value.")
            } else {
                __cekTarif = ""
            }
            return RideSubsCheckoutFragmentArgs(__dataStr, __cekTarif)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RideSubsCheckoutFragmentArgs {
            val __dataStr : String?
            if (savedStateHandle.contains("dataStr")) {
                // A null here throws before cekTarif is looked at, so a handle holding null for
                // both keys fails on dataStr.
                __dataStr = savedStateHandle["dataStr"]
                if (__dataStr == null) {
                    throw IllegalArgumentException("Argument \"dataStr\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                __dataStr = ""
            }
            val __cekTarif : String?
            if (savedStateHandle.contains("cekTarif")) {
                __cekTarif = savedStateHandle["cekTarif"]
                if (__cekTarif == null) {
                    throw IllegalArgumentException("Argument \"cekTarif\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                __cekTarif = ""
            }
            return RideSubsCheckoutFragmentArgs(__dataStr, __cekTarif)
        }
    }
}
