/*
 * Converts one nullable string, listAddr, between a Bundle or SavedStateHandle and a typed value
 * under the key "listAddr". Unlike non-null arguments, a key present with a null value is accepted
 * and passed through, so null and the default "" are distinct results.
 */
package com.lorneto.shop.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShopPickMapFragmentArgs(
    val listAddr: String? = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("listAddr", this.listAddr)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("listAddr", this.listAddr)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopPickMapFragmentArgs {
            bundle.classLoader = ShopPickMapFragmentArgs::class.java.classLoader
            val __listAddr : String?
            if (bundle.containsKey("listAddr")) {
                // A null from getString is kept, so a Bundle holding listAddr=null yields listAddr
                // == null, while a Bundle without the key yields "".
                __listAddr = bundle.getString("listAddr")
            } else {
                __listAddr = ""
            }
            return ShopPickMapFragmentArgs(__listAddr)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShopPickMapFragmentArgs {
            val __listAddr : String?
            if (savedStateHandle.contains("listAddr")) {
                // Same rule as fromBundle: a stored null is returned as null rather than replaced
                // by the default.
                __listAddr = savedStateHandle["listAddr"]
            } else {
                __listAddr = ""
            }
            return ShopPickMapFragmentArgs(__listAddr)
        }
    }
}
