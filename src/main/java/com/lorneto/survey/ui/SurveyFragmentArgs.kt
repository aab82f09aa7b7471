/*
 * Carries an order id, a driver id, a title and a useNumber flag, and moves them in and out of a
 * Bundle or a SavedStateHandle under keys equal to the property names. The to- methods write all
 * four keys. The companion's from- methods read each key back, falling back to the constructor
 * defaults (0, 0, empty string, false) when a key is absent, so fromBundle(toBundle()) returns an
 * equal instance. Only the readers can fail: they throw IllegalArgumentException for some
 * present-but-null values, and the two readers differ in which values those are.
 */
package com.lorneto.survey.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SurveyFragmentArgs(
    val orderId: Int = 0,
    val driverId: Int = 0,
    val titleSurvey: String = "",
    val useNumber: Boolean = false
) : NavArgs {
    /**
     * Writes every key even when it holds its default, so a reader cannot tell an explicit 0 from
     * an omitted one.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("orderId", this.orderId)
        __result.putInt("driverId", this.driverId)
        __result.putString("titleSurvey", this.titleSurvey)
        __result.putBoolean("useNumber", this.useNumber)
        return __result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle restores an equal instance from the
     * result.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("orderId", this.orderId)
        __result.set("driverId", this.driverId)
        __result.set("titleSurvey", this.titleSurvey)
        __result.set("useNumber", this.useNumber)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SurveyFragmentArgs {
            // Set before any read so that the bundle unparcels its contents with this app's class
            // loader.
            bundle.classLoader = SurveyFragmentArgs::class.java.classLoader
            val __orderId : Int
            // Example: a bundle holding only orderId=42 gives SurveyFragmentArgs(42, 0, "",
            // false).
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getInt("orderId")
            } else {
                __orderId = 0
            }
            val __driverId : Int
            if (bundle.containsKey("driverId")) {
                __driverId = bundle.getInt("driverId")
            } else {
                __driverId = 0
            }
            val __titleSurvey : String?
            if (bundle.containsKey("titleSurvey")) {
                __titleSurvey = bundle.getString("titleSurvey")
                // Only the string is null-checked here, because getInt and getBoolean return 0 or
                // false rather than null for a null or mistyped value.
                if (__titleSurvey == null) {
                    throw IllegalArgumentException("Argument \"titleSurvey\" is marked as non-null but was passed a null value.")
                }
            } else {
                __titleSurvey = ""
            }
            val __useNumber : Boolean
            if (bundle.containsKey("useNumber")) {
                __useNumber = bundle.getBoolean("useNumber")
            } else {
                __useNumber = false
            }
            return SurveyFragmentArgs(__orderId, __driverId, __titleSurvey, __useNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SurveyFragmentArgs {
            val __orderId : Int?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle["orderId"]
                // Unlike fromBundle, a present key holding null throws for the integers and the
                // boolean too, not only for the title.
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" of type integer does not support null values")
                }
            } else {
                __orderId = 0
            }
            val __driverId : Int?
            if (savedStateHandle.contains("driverId")) {
                __driverId = savedStateHandle["driverId"]
                if (__driverId == null) {
                    throw IllegalArgumentException("Argument \"driverId\" of type integer does not support null values")
                }
            } else {
                __driverId = 0
            }
            val __titleSurvey : String?
            if (savedStateHandle.contains("titleSurvey")) {
                __titleSurvey = savedStateHandle["titleSurvey"]
                if (__titleSurvey == null) {
                    throw IllegalArgumentException("Argument \"titleSurvey\" is marked as non-null but was passed a null value")
                }
            } else {
                __titleSurvey = ""
            }
            val __useNumber : Boolean?
            if (savedStateHandle.contains("useNumber")) {
                __useNumber = savedStateHandle["useNumber"]
                if (__useNumber == null) {
                    throw IllegalArgumentException("Argument \"useNumber\" of type boolean does not support null values")
                }
            } else {
                __useNumber = false
            }
            return SurveyFragmentArgs(__orderId, __driverId, __titleSurvey, __useNumber)
        }
    }
}
