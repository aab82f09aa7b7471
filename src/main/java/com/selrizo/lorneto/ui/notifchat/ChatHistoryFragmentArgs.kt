/*
 * Holds the two string arguments of the chat history screen and converts them to and from a Bundle
 * or a SavedStateHandle. It uses the keys "phone_sender" and "driver_name", the same ones
 * ChatFragmentDirections writes. When reading, a missing key yields "", while a key that is
 * present with a null value throws IllegalArgumentException. Both string fields are therefore
 * never null.
 */
package com.selrizo.lorneto.ui.notifchat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ChatHistoryFragmentArgs(
    public val phoneSender: String = "",
    public val driverName: String = "",
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phone_sender", this.phoneSender)
        result.putString("driver_name", this.driverName)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("phone_sender", this.phoneSender)
        result.set("driver_name", this.driverName)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ChatHistoryFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(ChatHistoryFragmentArgs::class.java.classLoader)
            val __phoneSender : String?
            if (bundle.containsKey("phone_sender")) {
                __phoneSender = bundle.getString("phone_sender")
                if (__phoneSender == null) {
                    throw IllegalArgumentException("Argument \"phone_sender\" is marked as non-null but was passed a null value.")
                }
            } else {
                __phoneSender = ""
            }
            // Same rule for driver_name, applied independently, so one key may be absent while the
            // other is present.
            val __driverName : String?
            if (bundle.containsKey("driver_name")) {
                __driverName = bundle.getString("driver_name")
                if (__driverName == null) {
                    throw IllegalArgumentException("Argument \"driver_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                __driverName = ""
            }
            return ChatHistoryFragmentArgs(__phoneSender, __driverName)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChatHistoryFragmentArgs {
            // Uses the same absent-versus-null rule as fromBundle, reading through the handle's
            // indexed getter into a nullable String.
            val __phoneSender : String?
            if (savedStateHandle.contains("phone_sender")) {
                __phoneSender = savedStateHandle["phone_sender"]
                if (__phoneSender == null) {
                    throw IllegalArgumentException("Argument \"phone_sender\" is marked as non-null but was passed a null value")
                }
            } else {
                __phoneSender = ""
            }
            val __driverName : String?
            if (savedStateHandle.contains("driver_name")) {
                __driverName = savedStateHandle["driver_name"]
                if (__driverName == null) {
                    throw IllegalArgumentException("Argument \"driver_name\" is marked as non-null but was passed a null value")
                }
            } else {
                __driverName = ""
            }
            return ChatHistoryFragmentArgs(__phoneSender, __driverName)
        }
    }
}
