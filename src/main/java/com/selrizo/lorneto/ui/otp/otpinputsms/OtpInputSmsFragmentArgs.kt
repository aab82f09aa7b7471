/*
 * Carries the arguments for the OTP SMS input screen and converts them to and from a Bundle or a
 * SavedStateHandle. Both writers store all nine fields under the same string keys, and both
 * readers look up those keys. A missing key falls back to the same default the constructor uses.
 * The writers and readers must use identical key names, including the camelCase "prevID" among
 * otherwise snake_case keys, or values are silently lost and replaced by defaults.
 */
package com.selrizo.lorneto.ui.otp.otpinputsms

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The defaults here match the fallbacks in both readers, so an empty Bundle gives the same object
 * as calling the constructor with no arguments. The String? fields may hold null, but prevID may
 * not.
 */
data class OtpInputSmsFragmentArgs(
    val phone: String? = "",
    val detailFrom: Boolean = false,
    val transactionId: String? = "",
    val nextReceive: String? = "",
    val dataUri: String? = "",
    val nextOtp: Int = 0,
    val isActivation: Boolean = false,
    val isRegister : Boolean = false,
    val prevID: String = "0"
) : NavArgs {
    /**
     * Writes every field, nulls included. For example, phone = null is stored as a present key
     * with a null value, so fromBundle keeps it null rather than using the "" default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phone", this.phone)
        result.putBoolean("detail_from", this.detailFrom)
        result.putString("transaction_id", this.transactionId)
        result.putString("next_receive", this.nextReceive)
        result.putString("data_uri", this.dataUri)
        result.putInt("next_otp", this.nextOtp)
        result.putBoolean("is_activation", this.isActivation)
        result.putBoolean("is_register", this.isRegister)
        result.putString("prevID", this.prevID)
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle(toSavedStateHandle()) rebuilds an
     * equal instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("phone", this.phone)
        result.set("detail_from", this.detailFrom)
        result.set("transaction_id", this.transactionId)
        result.set("next_receive", this.nextReceive)
        result.set("data_uri", this.dataUri)
        result.set("next_otp", this.nextOtp)
        result.set("is_activation", this.isActivation)
        result.set("is_register", this.isRegister)
        result.set("prevID", this.prevID)
        return result
    }

    companion object {
        /**
         * Reads each key only when present. A Bundle holding just "phone" yields detailFrom =
         * false, nextOtp = 0 and prevID = "0".
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpInputSmsFragmentArgs {
            // Sets the class loader on the Bundle before any value is read from it.
            bundle.classLoader = OtpInputSmsFragmentArgs::class.java.classLoader
            var phone: String? = ""
            if (bundle.containsKey("phone")) {
                phone = bundle.getString("phone")
            }
            var detailFrom: Boolean = false
            if (bundle.containsKey("detail_from")) {
                // getBoolean and getInt return primitives, so these fields cannot become null the
                // way the String? fields can.
                detailFrom = bundle.getBoolean("detail_from")
            }
            var transactionId: String? = ""
            if (bundle.containsKey("transaction_id")) {
                transactionId = bundle.getString("transaction_id")
            }

            var nextReceive: String? = ""
            if (bundle.containsKey("next_receive")) {
                nextReceive = bundle.getString("next_receive")
            }

            var dataUri: String? = ""
            if (bundle.containsKey("data_uri")) {
                dataUri = bundle.getString("data_uri")
            }

            var nextOtp: Int = 0
            if (bundle.containsKey("next_otp")) {
                nextOtp = bundle.getInt("next_otp")
            }

            var isActivation: Boolean = false
            if (bundle.containsKey("is_activation")) {
                isActivation = bundle.getBoolean("is_activation")
            }

            var isRegister: Boolean = false
            if (bundle.containsKey("is_register")) {
                isRegister = bundle.getBoolean("is_register")
            }

            var prevID: String = "0"
            if (bundle.containsKey("prevID")) {
                // prevID is the only String field declared non-null, so a key that is present but
                // null is rejected instead of being replaced by "0".
                prevID = bundle.getString("prevID")?: throw IllegalArgumentException("Argument \"prevID\" is marked as non-null but was passed a null value.")
            }

            // Named arguments keep each local bound to its field regardless of constructor order.
            return OtpInputSmsFragmentArgs(
                phone = phone,
                detailFrom = detailFrom,
                transactionId = transactionId,
                nextReceive = nextReceive,
                dataUri = dataUri,
                nextOtp = nextOtp,
                isActivation = isActivation,
                isRegister = isRegister,
                prevID = prevID
            )
        }

        /**
         * Unlike fromBundle, a present key can map to null here even for Boolean and Int fields,
         * so each of those fields needs its own null check.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtpInputSmsFragmentArgs {
            var phone : String? = ""
            if (savedStateHandle.contains("phone")) {
                phone = savedStateHandle.get<String?>("phone")
            }
            var detailFrom : Boolean = false
            if (savedStateHandle.contains("detail_from")) {
                // A stored null for a primitive-typed field throws here, where the Bundle path
                // would instead return a primitive value.
                detailFrom = savedStateHandle.get<Boolean>("detail_from") ?: throw IllegalArgumentException("Argument \"detail_from\" of type boolean does not support null values")
            }
            var transactionId : String? = ""
            if (savedStateHandle.contains("transaction_id")) {
                transactionId = savedStateHandle.get<String?>("transaction_id")
            }
            var nextReceive : String? = ""
            if (savedStateHandle.contains("next_receive")) {
                nextReceive = savedStateHandle.get<String?>("next_receive")
            }
            var dataUri : String? = ""
            if (savedStateHandle.contains("data_uri")) {
                dataUri = savedStateHandle.get<String?>("data_uri")
            }
            var nextOtp : Int = 0
            if (savedStateHandle.contains("next_otp")) {
                // With nextOtp set to 5 in toSavedStateHandle, this reads back 5. Only an explicit
                // null stored under "next_otp" triggers the exception.
                nextOtp = savedStateHandle.get<Int>("next_otp") ?: throw IllegalArgumentException("Argument \"next_otp\" of type integer does not support null values")
            }
            var isActivation : Boolean = false
            if (savedStateHandle.contains("is_activation")) {
                isActivation = savedStateHandle.get<Boolean>("is_activation") ?: throw IllegalArgumentException("Argument \"is_activation\" of type boolean does not support null values")
            }
            var isRegister : Boolean = false
            if (savedStateHandle.contains("is_register")) {
                isRegister = savedStateHandle.get<Boolean>("is_register") ?: throw IllegalArgumentException("Argument \"is_register\" of type boolean does not support null values")
            }
            var prevID : String = "0"
            if (savedStateHandle.contains("prevID")) {
                // Matches the rule in fromBundle, where a present null is an error and an absent
                // key gives "0".
                prevID = savedStateHandle.get<String?>("prevID") ?: throw IllegalArgumentException("Argument \"prevID\" is marked as non-null but was passed a null value")
            }
            // Fields whose keys were absent keep the defaults set on the locals above.
            return OtpInputSmsFragmentArgs(phone = phone, detailFrom = detailFrom, transactionId = transactionId, nextReceive = nextReceive, dataUri = dataUri, nextOtp = nextOtp, isActivation = isActivation, isRegister = isRegister, prevID = prevID)
        }
    }
}
