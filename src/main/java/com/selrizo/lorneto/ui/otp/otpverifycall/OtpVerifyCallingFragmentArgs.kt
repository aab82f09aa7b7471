/*
 * Holds the arguments for the OTP calling-verification screen and converts them both ways between
 * this data class and either a Bundle or a SavedStateHandle. Each of the eight fields is written
 * and read under the same string key, so toBundle followed by fromBundle, or toSavedStateHandle
 * followed by fromSavedStateHandle, returns an equal object. On reading, a missing key falls back
 * to the same default as the constructor. A key that is present but holds null is accepted for the
 * nullable strings and rejected with IllegalArgumentException for prevID and, in the
 * SavedStateHandle path, for the Boolean and Int fields.
 */
package com.selrizo.lorneto.ui.otp.otpverifycall

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Only prevID is a non-null String, and it defaults to "0". The other strings are nullable but
 * default to "", so an absent value and an explicit null are kept apart.
 */
data class OtpVerifyCallingFragmentArgs(
    val phone: String? = "",
    val detailFrom: Boolean = false,
    val transactionId: String? = "",
    val nextReceive: String? = "",
    val nextOtp: Int = 0,
    val isActivation: Boolean = false,
    val isRegister: Boolean = false,
    val prevID: String = "0"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // The keys are snake_case except "prevID", and they must match the ones in fromBundle and
        // fromSavedStateHandle exactly, or a round trip falls back to defaults.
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

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // SavedStateHandle stores the primitives boxed, which is why the reader below must handle
        // a present key whose value is null.
        result.set("phone", this.phone)
        result.set("detail_from", this.detailFrom)
        result.set("transaction_id", this.transactionId)
        result.set("next_receive", this.nextReceive)
        result.set("next_otp", this.nextOtp)
        result.set("is_activation", this.isActivation)
        result.set("is_register", this.isRegister)
        result.set("prevID", this.prevID)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpVerifyCallingFragmentArgs {
            // The class loader is set before any value is read, so that unparcelling the bundle
            // uses this class's loader.
            bundle.setClassLoader(OtpVerifyCallingFragmentArgs::class.java.classLoader)
            val __phone : String?
            if (bundle.containsKey("phone")) {
                // If the key is present but holds null, phone becomes null rather than "", because
                // only a missing key triggers the default.
                __phone = bundle.getString("phone")
            } else {
                __phone = ""
            }
            val __detailFrom : Boolean
            if (bundle.containsKey("detail_from")) {
                // Booleans and Ints come back as primitives from Bundle, so no null check is
                // needed on this path, unlike in fromSavedStateHandle.
                __detailFrom = bundle.getBoolean("detail_from")
            } else {
                __detailFrom = false
            }
            val __transactionId : String?
            if (bundle.containsKey("transaction_id")) {
                __transactionId = bundle.getString("transaction_id")
            } else {
                __transactionId = ""
            }
            val __nextReceive : String?
            if (bundle.containsKey("next_receive")) {
                __nextReceive = bundle.getString("next_receive")
            } else {
                __nextReceive = ""
            }
            val __nextOtp : Int
            if (bundle.containsKey("next_otp")) {
                __nextOtp = bundle.getInt("next_otp")
            } else {
                __nextOtp = 0
            }
            val __isActivation : Boolean
            if (bundle.containsKey("is_activation")) {
                __isActivation = bundle.getBoolean("is_activation")
            } else {
                __isActivation = false
            }
            val __isRegister : Boolean
            if (bundle.containsKey("is_register")) {
                __isRegister = bundle.getBoolean("is_register")
            } else {
                __isRegister = false
            }
            val __prevID : String?
            if (bundle.containsKey("prevID")) {
                __prevID = bundle.getString("prevID")
                // prevID is non-null in the constructor, so a present-but-null value is rejected
                // here instead of being replaced by "0".
                if (__prevID == null) {
                    throw IllegalArgumentException("Argument \"prevID\" is marked as non-null but was passed a null value.")
                }
            } else {
                __prevID = "0"
            }
            return OtpVerifyCallingFragmentArgs(__phone, __detailFrom, __transactionId, __nextReceive, __nextOtp, __isActivation, __isRegister, __prevID)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtpVerifyCallingFragmentArgs {
            // The indexing get returns a nullable value of the inferred type, so a present key
            // mapped to null yields null for the nullable strings.
            val __phone : String?
            if (savedStateHandle.contains("phone")) {
                __phone = savedStateHandle["phone"]
            } else {
                __phone = ""
            }
            val __detailFrom : Boolean?
            if (savedStateHandle.contains("detail_from")) {
                __detailFrom = savedStateHandle["detail_from"]
                // A present key holding null throws for a primitive field. For example, "next_otp"
                // mapped to null throws, whereas a missing "next_otp" gives 0.
                if (__detailFrom == null) {
                    throw IllegalArgumentException("Argument \"detail_from\" of type boolean does not support null values")
                }
            } else {
                __detailFrom = false
            }
            val __transactionId : String?
            if (savedStateHandle.contains("transaction_id")) {
                __transactionId = savedStateHandle["transaction_id"]
            } else {
                __transactionId = ""
            }
            val __nextReceive : String?
            if (savedStateHandle.contains("next_receive")) {
                __nextReceive = savedStateHandle["next_receive"]
            } else {
                __nextReceive = ""
            }
            val __nextOtp : Int?
            if (savedStateHandle.contains("next_otp")) {
                __nextOtp = savedStateHandle["next_otp"]
                if (__nextOtp == null) {
                    throw IllegalArgumentException("Argument \"next_otp\" of type integer does not support null values")
                }
            } else {
                __nextOtp = 0
            }
            val __isActivation : Boolean?
            if (savedStateHandle.contains("is_activation")) {
                __isActivation = savedStateHandle["is_activation"]
                if (__isActivation == null) {
                    throw IllegalArgumentException("Argument \"is_activation\" of type boolean does not support null values")
                }
            } else {
                __isActivation = false
            }
            val __isRegister : Boolean?
            if (savedStateHandle.contains("is_register")) {
                __isRegister = savedStateHandle["is_register"]
                if (__isRegister == null) {
                    throw IllegalArgumentException("Argument \"is_register\" of type boolean does not support null values")
                }
            } else {
                __isRegister = false
            }
            val __prevID : String?
            if (savedStateHandle.contains("prevID")) {
                __prevID = savedStateHandle["prevID"]
                // As in fromBundle, prevID accepts any non-null string and uses "0" only when the
                // key is absent.
                if (__prevID == null) {
                    throw IllegalArgumentException("Argument \"prevID\" is marked as non-null but was passed a null value")
                }
            } else {
                __prevID = "0"
            }
            // The arguments are passed in the constructor's declared order, so adding or
            // reordering a field means updating this call and the one in fromBundle.
            return OtpVerifyCallingFragmentArgs(__phone, __detailFrom, __transactionId, __nextReceive, __nextOtp, __isActivation, __isRegister, __prevID)
        }
    }
}
