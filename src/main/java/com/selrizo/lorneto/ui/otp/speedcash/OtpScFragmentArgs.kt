/*
 * Carries the arguments for the OTP screen and converts them between a data class, a Bundle and a
 * SavedStateHandle. Both converters write and read the same keys: "phone", "type" and "is_wa".
 * Reading back requires "phone" and throws if it is missing or null, while "type" and "is_wa" fall
 * back to 0 when absent. So a round trip through toBundle and fromBundle, or toSavedStateHandle
 * and fromSavedStateHandle, gives back an equal object.
 */
package com.selrizo.lorneto.ui.otp.speedcash

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Only phone is required; type and isWa default to 0, matching the fallbacks used when their keys
 * are absent.
 */
data class OtpScFragmentArgs(
        val phone: String,
        val type: Int = 0,
        val isWa: Int = 0
) : NavArgs {
    /**
     * The keys written here must match those read in fromBundle, or values are silently replaced
     * by the 0 defaults.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("type", this.type)
        result.putString("phone", this.phone)
        result.putInt("is_wa", this.isWa)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("type", this.type)
        result.set("phone", this.phone)
        result.set("is_wa", this.isWa)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpScFragmentArgs {
            // The class loader is set on the bundle before any of its values are read.
            bundle.setClassLoader(OtpScFragmentArgs::class.java.classLoader)
            val __type : Int
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                __type = 0
            }
            val __phone : String
            if (bundle.containsKey("phone")) {
                // A key that is present but holds null is rejected rather than turned into an
                // empty phone.
                __phone = bundle.getString("phone") ?: throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
            } else {
                // Unlike type and is_wa, phone has no fallback, so a bundle without it cannot
                // produce arguments.
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            val __isWa : Int
            if (bundle.containsKey("is_wa")) {
                __isWa = bundle.getInt("is_wa")
            } else {
                __isWa = 0
            }
            return OtpScFragmentArgs(__phone, __type, __isWa)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtpScFragmentArgs {
            val __type : Int?
            if (savedStateHandle.contains("type")) {
                // Unlike getInt on a Bundle, the handle can hold an explicit null, which is
                // rejected instead of becoming 0.
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" of type integer does not support null values")
                }
            } else {
                __type = 0
            }
            val __phone : String?
            if (savedStateHandle.contains("phone")) {
                __phone = savedStateHandle["phone"]
                if (__phone == null) {
                    throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value")
                }
            } else {
                // Missing phone fails here the same way as in fromBundle.
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            val __isWa : Int?
            if (savedStateHandle.contains("is_wa")) {
                __isWa = savedStateHandle["is_wa"]
                if (__isWa == null) {
                    throw IllegalArgumentException("Argument \"is_wa\" of type integer does not support null values")
                }
            } else {
                __isWa = 0
            }
            // The smart casts after the null checks let the nullable locals pass as non-null
            // constructor arguments.
            return OtpScFragmentArgs(__phone, __type, __isWa)
        }
    }
}
