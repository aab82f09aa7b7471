/*
 * Carries a single integer navigation argument, isClaim, for the claim-voucher screen and moves it
 * to and from a Bundle or SavedStateHandle under the key "isClaim". The argument is optional: a
 * missing key reads back as 0, so an empty bundle gives ClaimVoucherFragmentArgs(0).
 */
package com.selrizo.lorneto.ui.voucher

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClaimVoucherFragmentArgs(
    val isClaim:Int = 0
): NavArgs{
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("isClaim", this.isClaim)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isClaim", this.isClaim)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): ClaimVoucherFragmentArgs {
            var _isClaim: Int = 0
            bundle.setClassLoader(ClaimVoucherFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("isClaim")) {
                _isClaim = bundle.getInt("isClaim")
            }
            return ClaimVoucherFragmentArgs(_isClaim)
        }

        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ClaimVoucherFragmentArgs {
            var _isClaim: Int = 0
            if (savedStateHandle.contains("isClaim")) {
                // A present key holding null throws instead of defaulting to 0, unlike an absent
                // key.
                _isClaim = savedStateHandle["isClaim"] ?: throw IllegalArgumentException("Argument \"isClaim\" of type integer does not support null values")
            }
            return ClaimVoucherFragmentArgs(_isClaim)
        }
    }
}
