/*
 * Holds the claim-code screen's three navigation arguments and copies them to and from a Bundle or
 * SavedStateHandle under the same three keys, so whatever toBundle or toSavedStateHandle writes
 * reads back unchanged. Reading requires only referralCode; isClaim and autoClaim fall back to
 * false and 0.
 */
package com.selrizo.lorneto.ui.voucher

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * referralCode has no default and must be passed, though null is allowed.
 */
data class ClaimCodeFragmentArgs(
    val referralCode:String?,
    val isClaim:Boolean = false,
    val autoClaim:Int = 0
) : NavArgs{
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Every key is written, even a null referralCode, so fromBundle finds the required key in
        // any bundle made here.
        result.putBoolean("isClaim", this.isClaim)
        result.putString("referralCode", this.referralCode)
        result.putInt("autoClaim",this.autoClaim)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isClaim", this.isClaim)
        result.set("referralCode", this.referralCode)
        result.set("autoClaim",this.autoClaim)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): ClaimCodeFragmentArgs {
            var _isClaim:Boolean = false
            var autoClaim: Int = 0
            var referralCode:String? = ""
            // Set before any read so values are unpacked with this class's loader.
            bundle.setClassLoader(ClaimCodeFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("isClaim")) {
                _isClaim = bundle.getBoolean("isClaim")
            }
            // Only an absent key throws; a stored null gives a null referralCode. A bundle holding
            // only referralCode="ABC" yields ("ABC", false, 0).
            if (bundle.containsKey("referralCode")) {
                referralCode = bundle.getString("referralCode")
            } else {
                throw IllegalArgumentException("Required argument \"referralCode\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("autoClaim")) {
                autoClaim = bundle.getInt("autoClaim")
            }
            return ClaimCodeFragmentArgs(
                referralCode,_isClaim,autoClaim
            )
        }

        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClaimCodeFragmentArgs {
            var _isClaim:Boolean = false
            var autoClaim: Int = 0
            var referralCode:String? = ""
            if (savedStateHandle.contains("isClaim")) {
                // Unlike fromBundle, a present key holding null throws here instead of defaulting;
                // autoClaim below behaves the same.
                _isClaim = savedStateHandle["isClaim"] ?: throw IllegalArgumentException("Argument \"isClaim\" of type boolean does not support null values")
            }
            if (savedStateHandle.contains("referralCode")) {
                referralCode = savedStateHandle["referralCode"]
            } else {
                throw IllegalArgumentException("Required argument \"referralCode\" is missing and does not have an android:defaultValue")
            }
            if(savedStateHandle.contains("autoClaim")){
                autoClaim = savedStateHandle["autoClaim"] ?: throw IllegalArgumentException("Argument \"autoClaim\" of type integer does not support null values") 
            }
            return ClaimCodeFragmentArgs(referralCode,_isClaim,autoClaim)
        }
    }


}
