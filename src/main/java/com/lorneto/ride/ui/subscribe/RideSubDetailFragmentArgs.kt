/*
 * Wraps the single string argument dataStr for navigation and mirrors it into a Bundle or a
 * SavedStateHandle under the key "dataStr". Reading back through either companion factory gives an
 * empty string when the key is missing. A key that is present but maps to null is rejected with
 * IllegalArgumentException.
 */
package com.lorneto.ride.ui.subscribe

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RideSubDetailFragmentArgs(
    val dataStr: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("dataStr", this.dataStr)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("dataStr", this.dataStr)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RideSubDetailFragmentArgs {
            bundle.setClassLoader(RideSubDetailFragmentArgs::class.java.getClassLoader())
            val __dataStr : String
            // getString returns null both for a stored null and for a missing key, so containsKey
            // is checked first to tell the two apart.
            if (bundle.containsKey("dataStr")) {
                __dataStr = bundle.getString("dataStr") ?:
                        throw IllegalArgumentException("Argument \"dataStr\" is marked as non-null but was passed a null value.")
            } else {
                __dataStr = ""
            }
            return RideSubDetailFragmentArgs(__dataStr)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RideSubDetailFragmentArgs {
            val __dataStr : String?
            if (savedStateHandle.contains("dataStr")) {
                __dataStr = savedStateHandle["dataStr"]
                // Only an explicit null gets here, because a missing key took the else branch; for
                // example, set("dataStr", null) throws.
                if (__dataStr == null) {
                    throw IllegalArgumentException("Argument \"dataStr\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                __dataStr = ""
            }
            return RideSubDetailFragmentArgs(__dataStr)
        }
    }
}
