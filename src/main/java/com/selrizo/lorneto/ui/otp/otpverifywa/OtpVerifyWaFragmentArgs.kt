/*
 * Holds the eight arguments of OtpVerifyWaFragment and converts them to and from a Bundle or a
 * SavedStateHandle under fixed string keys. Each writer is paired with a reader: toBundle with
 * fromBundle, and toSavedStateHandle with fromSavedStateHandle. A key renamed in one must
 * therefore change in its partner too. A key that is absent on read falls back to the same default
 * as the constructor, so an empty container gives the same value as OtpVerifyWaFragmentArgs().
 */
package com.selrizo.lorneto.ui.otp.otpverifywa

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * The three nullable strings default to an empty string rather than null, while prevID is non-null
 * and defaults to the string "0".
 */
data class OtpVerifyWaFragmentArgs(
    val phone: String? = "",
    val detailFrom: Boolean = false,
    val transactionId: String? = "",
    val nextReceive: String? = "",
    val nextOtp: Int = 0,
    val isActivation: Boolean = false,
    val isRegister: Boolean = false,
    val prevID: String = "0"
) : NavArgs {
    /**
     * Writes every property, including null strings, so fromBundle on the result restores an equal
     * instance. Property names map to snake_case keys, except prevID, which keeps its own name.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phone", this.phone)
        result.putBoolean("detail_from", this.detailFrom)
        result.putString("transaction_id", this.transactionId)
        result.putString("next_receive", this.nextReceive)
        result.putInt("next_otp", this.nextOtp)
        result.putBoolean("is_activation", this.isActivation)
        result.putBoolean("is_register", this.isRegister)
        result.putString("prevID", this.prevID)
        return result
    }

    /**
     * Uses the same keys as toBundle, so either container can feed its matching reader.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["phone"] = this.phone
        result["detail_from"] = this.detailFrom
        result["transaction_id"] = this.transactionId
        result["next_receive"] = this.nextReceive
        result["next_otp"] = this.nextOtp
        result["is_activation"] = this.isActivation
        result["is_register"] = this.isRegister
        result["prevID"] = this.prevID
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpVerifyWaFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this class's loader.
            bundle.setClassLoader(OtpVerifyWaFragmentArgs::class.java.classLoader)
            return OtpVerifyWaFragmentArgs(
                if (bundle.containsKey("phone")) {
                    // A key that is present but holds null yields null here; only an absent key
                    // gives the empty-string default.
                    bundle.getString("phone")
                } else {
                    ""
                },
                if (bundle.containsKey("detail_from")) {
                    // getBoolean also returns false when the stored value is not a Boolean.
                    bundle.getBoolean("detail_from")
                } else {
                    false
                },
                if (bundle.containsKey("transaction_id")) {
                    bundle.getString("transaction_id")
                } else {
                    ""
                },
                if (bundle.containsKey("next_receive")) {
                    bundle.getString("next_receive")
                } else {
                    ""
                },
                if (bundle.containsKey("next_otp")) {
                    bundle.getInt("next_otp")
                } else {
                    0
                },
                if (bundle.containsKey("is_activation")) {
                    bundle.getBoolean("is_activation")
                } else {
                    false
                },
                if (bundle.containsKey("is_register")) {
                    bundle.getBoolean("is_register")
                } else {
                    false
                },
                if (bundle.containsKey("prevID")) {
                    // prevID is non-null, so an explicit null stored under the key throws, whereas
                    // a missing key gives "0".
                    bundle.getString("prevID") ?: throw IllegalArgumentException("Argument \"prevID\" is marked as non-null but was passed a null value.")
                } else {
                    "0"
                }
            )
        }

        /**
         * Each get infers its type from the constructor parameter. For the Boolean, Int and
         * non-null String fields, a stored null throws IllegalArgumentException instead of falling
         * back to the default. For example, a handle holding only next_otp = 30 gives nextOtp 30
         * and every other field its default.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtpVerifyWaFragmentArgs {
            return OtpVerifyWaFragmentArgs(
                if (savedStateHandle.contains("phone")) {
                    savedStateHandle["phone"]
                } else {
                    ""
                },
                if (savedStateHandle.contains("detail_from")) {
                    savedStateHandle["detail_from"] ?: throw IllegalArgumentException("Argument \"detail_from\" of type boolean does not support null values")
                } else {
                    false
                },
                if (savedStateHandle.contains("transaction_id")) {
                    savedStateHandle["transaction_id"]
                } else {
                    ""
                },
                if (savedStateHandle.contains("next_receive")) {
                    savedStateHandle["next_receive"]
                } else {
                    ""
                },
                if (savedStateHandle.contains("next_otp")) {
                    savedStateHandle["next_otp"] ?: throw IllegalArgumentException("Argument \"next_otp\" of type integer does not support null values")
                } else {
                    0
                },
                if (savedStateHandle.contains("is_activation")) {
                    savedStateHandle["is_activation"] ?: throw IllegalArgumentException("Argument \"is_activation\" of type boolean does not support null values")
                } else {
                    false
                },
                if (savedStateHandle.contains("is_register")) {
                    savedStateHandle["is_register"] ?: throw IllegalArgumentException("Argument \"is_register\" of type boolean does not support null values")
                } else {
                    false
                },
                if (savedStateHandle.contains("prevID")) {
                    savedStateHandle["prevID"] ?: throw IllegalArgumentException("Argument \"prevID\" is marked as non-null but was passed a null value")
                } else {
                    "0"
                }
            )
        }
    }
}
