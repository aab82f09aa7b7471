/*
 * Carries a nullable array of Bank objects as a navigation argument under the key "listBank",
 * converting it to and from a Bundle or a SavedStateHandle. The two writers store the array
 * unchanged. The two readers require the key to be present, throwing IllegalArgumentException
 * otherwise, and cast each stored Parcelable back to Bank. A key that is present but holds null
 * yields a null listBank rather than an error.
 */
package com.selrizo.lorneto.ui.saldo

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selrizo.lorneto.core.data.response.lorneto.Bank

data class RekeningBankDialogArgs(
  val listBank: Array<Bank>?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("listBank", this.listBank)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("listBank", this.listBank)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RekeningBankDialogArgs {
      // Setting this class's loader lets the Bundle unmarshal the Bank Parcelables when the array
      // is read back.
      bundle.setClassLoader(RekeningBankDialogArgs::class.java.classLoader)
      val __listBank : Array<Bank>?
      if (bundle.containsKey("listBank")) {
        val __array = bundle.getParcelableArray("listBank")
        __listBank = if (__array != null) {
            // Each element is cast individually, so a stored element that is not a Bank throws
            // ClassCastException.
            __array.map { it as Bank }.toTypedArray()
        } else {
          null
        }
      } else {
        throw IllegalArgumentException("Required argument \"listBank\" is missing and does not have an android:defaultValue")
      }
      return RekeningBankDialogArgs(__listBank)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RekeningBankDialogArgs {
      val __listBank : Array<Bank>?
      if (savedStateHandle.contains("listBank")) {
        // The array is read as Parcelable, matching the stored type, before each element is cast
        // back.
        val __array = savedStateHandle.get<Array<Parcelable>>("listBank")
        __listBank = if (__array != null) {
            __array.map { it as Bank }.toTypedArray()
        } else {
          null
        }
      } else {
        throw IllegalArgumentException("Required argument \"listBank\" is missing and does not have an android:defaultValue")
      }
      return RekeningBankDialogArgs(__listBank)
    }
  }
}
