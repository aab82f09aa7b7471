/*
 * Holds the single driverInfo string argument for a navigation destination and converts it to and
 * from a Bundle or a SavedStateHandle under the same "driverInfo" key. Both read paths follow one
 * rule: a missing key falls back to the empty default, while a key that is present with a null
 * value is rejected.
 */
package com.selrizo.lorneto.ui.order

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderProfileDriverFragmentArgs(
    val driverInfo: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("driverInfo", this.driverInfo)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("driverInfo", this.driverInfo)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderProfileDriverFragmentArgs {
            // Sets the bundle's class loader to this class's own loader before any value is read
            // from it.
            bundle.setClassLoader(OrderProfileDriverFragmentArgs::class.java.classLoader)
            val __driverInfo : String?
            if (bundle.containsKey("driverInfo")) {
                __driverInfo = bundle.getString("driverInfo")
                // A present key holding null throws, unlike an absent key, which takes the default
                // from the else branch.
                if (__driverInfo == null) {
                    throw IllegalArgumentException("Argument \"driverInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                __driverInfo = ""
            }
            return OrderProfileDriverFragmentArgs(
                __driverInfo
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OrderProfileDriverFragmentArgs {
            val __driverInfo : String?
            if (savedStateHandle.contains("driverInfo")) {
                // The handle's stored value is read through the indexing operator and typed by the
                // String? declaration above.
                __driverInfo = savedStateHandle["driverInfo"]
                if (__driverInfo == null) {
                    throw IllegalArgumentException("Argument \"driverInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                __driverInfo = ""
            }
            return OrderProfileDriverFragmentArgs(
                __driverInfo
            )
        }
    }
}
