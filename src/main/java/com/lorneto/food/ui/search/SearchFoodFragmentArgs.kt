/*
 * Holds the search screen's one navigation argument, a keyword, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "keyword". Both readers default to an empty string
 * when the key is absent. Both throw IllegalArgumentException when the key is present but holds
 * null.
 */
package com.lorneto.food.ui.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchFoodFragmentArgs(
    val keyword: String  = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("keyword", this.keyword)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("keyword", this.keyword)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFoodFragmentArgs {
            // Sets the class loader before reading, so stored values are unparcelled with this
            // class's loader.
            bundle.classLoader = SearchFoodFragmentArgs::class.java.classLoader
            val __keyword : String?
            if (bundle.containsKey("keyword")) {
                __keyword = bundle.getString("keyword")
                // An absent key means the default, but an explicit null is rejected.
                if (__keyword == null) {
                    throw IllegalArgumentException("Argument \"keyword\" is marked as non-null but was passed a null value.")
                }
            } else {
                __keyword = ""
            }
            return SearchFoodFragmentArgs(__keyword)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFoodFragmentArgs {
            val __keyword : String?
            if (savedStateHandle.contains("keyword")) {
                // Reads the value with the indexed get operator.
                __keyword = savedStateHandle["keyword"]
                if (__keyword == null) {
                    throw IllegalArgumentException("Argument \"keyword\" is marked as non-null but was passed a null value")
                }
            } else {
                __keyword = ""
            }
            return SearchFoodFragmentArgs(__keyword)
        }
    }
}
