/*
 * Carries one optional string navigation argument under the key "riwayatObj" and converts it to
 * and from a Bundle or a SavedStateHandle. The "from" methods rebuild the same args that the "to"
 * methods write, using the same key. An absent key yields an empty string, while a key that is
 * present but holds null keeps null.
 */
package com.lorneto.history.ui.orderhistory

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class InfoMapBottomSheetDialogFragmentArgs(
    val riwayatObj: String? = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("riwayatObj", this.riwayatObj)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("riwayatObj", this.riwayatObj)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoMapBottomSheetDialogFragmentArgs {
            // Sets the class loader before any read, so the bundle unpacks with this class's
            // loader.
            bundle.classLoader = InfoMapBottomSheetDialogFragmentArgs::class.java.classLoader
            val __riwayatObj : String?
            if (bundle.containsKey("riwayatObj")) {
                __riwayatObj = bundle.getString("riwayatObj")
            } else {
                __riwayatObj = ""
            }
            return InfoMapBottomSheetDialogFragmentArgs(__riwayatObj)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                InfoMapBottomSheetDialogFragmentArgs {
            val __riwayatObj : String?
            if (savedStateHandle.contains("riwayatObj")) {
                // Mirrors fromBundle's rule: a stored null stays null, and only a missing key
                // falls back to "".
                __riwayatObj = savedStateHandle["riwayatObj"]
            } else {
                __riwayatObj = ""
            }
            return InfoMapBottomSheetDialogFragmentArgs(__riwayatObj)
        }
    }
}
