/*
 * Holds the search text and coordinates passed to the menu filter screen: toBundle writes them
 * under the keys search, latitude and longitude, and fromBundle reads the same keys back, so the
 * key strings in both methods must stay equal.
 */
package com.selrizo.lorneto.ui.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchMenuFilterFragmentArgs(
    val search: String?,
    val latitude: Float,
    val longitude: Float
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("search", this.search)
        result.putFloat("latitude", this.latitude)
        result.putFloat("longitude", this.longitude)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchMenuFilterFragmentArgs {
            bundle.classLoader = SearchMenuFilterFragmentArgs::class.java.classLoader
            // Presence is tested by key, not value: a search key holding null passes and yields a
            // null search, matching what toBundle writes for a null search.
            if (!bundle.containsKey("search")) {
                throw IllegalArgumentException("Required argument \"search\" is missing and does not have an android:defaultValue")
            }
            val search = bundle.getString("search")
            // The coordinate checks matter because getFloat returns 0 for an absent key, which
            // would look like a real position.
            if (!bundle.containsKey("latitude")) {
                throw IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue")
            }
            val latitude = bundle.getFloat("latitude")
            if (!bundle.containsKey("longitude")) {
                throw IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue")
            }
            val longitude = bundle.getFloat("longitude")
            return SearchMenuFilterFragmentArgs(search, latitude, longitude)
        }
    }
}
