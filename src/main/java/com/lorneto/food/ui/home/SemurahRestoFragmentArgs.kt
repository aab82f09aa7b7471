/*
 * Wraps a single nullable keyword argument for a destination and moves it between a Bundle, a
 * SavedStateHandle and this data class, always under the key "keyword". Reading and writing are
 * symmetric, so a keyword written with toBundle or toSavedStateHandle comes back unchanged.
 */
package com.lorneto.food.ui.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SemurahRestoFragmentArgs(
    val keyword: String? = "",
) : NavArgs {
    /**
     * A null keyword is still written, so the key exists and later reads return null rather than
     * "".
     */
    fun toBundle() = Bundle().also {
        it.putString("keyword", this.keyword)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SemurahRestoFragmentArgs {
            // The class loader is assigned before the lookup so that the bundle reads values with
            // this class's loader.
            bundle.classLoader = SemurahRestoFragmentArgs::class.java.classLoader
            return SemurahRestoFragmentArgs(
                if (bundle.containsKey("keyword"))
                    bundle.getString("keyword")
                else ""
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SemurahRestoFragmentArgs {
            // The value is read with the indexed get. If "keyword" is absent, the result is ""
            // rather than null.
            return SemurahRestoFragmentArgs(
                if (savedStateHandle.contains("keyword"))
                    savedStateHandle["keyword"]
                else ""
            )
        }
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["keyword"] = this.keyword
    }
}
