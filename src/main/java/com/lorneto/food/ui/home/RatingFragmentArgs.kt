/*
 * Carries one optional keyword into a navigation destination and converts it to and from a Bundle
 * or a SavedStateHandle under the key "keyword". An absent key yields an empty string, while a
 * stored null stays null.
 */
package com.lorneto.food.ui.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RatingFragmentArgs(
    val keyword: String?  = ""
) : NavArgs {
    fun toBundle() = Bundle().also {
        it.putString("keyword", this.keyword)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RatingFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = RatingFragmentArgs::class.java.classLoader
            return RatingFragmentArgs(
                if (bundle.containsKey("keyword")) bundle.getString("keyword") else ""
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RatingFragmentArgs {
            // Only a missing key falls back to the empty string; a key that is present but holds
            // null gives a null keyword.
            return RatingFragmentArgs(if (savedStateHandle.contains("keyword"))
                savedStateHandle["keyword"] else "")
        }
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["keyword"] = this.keyword
    }
}
