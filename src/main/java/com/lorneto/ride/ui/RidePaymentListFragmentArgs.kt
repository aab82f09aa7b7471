/*
 * Carries the three navigation arguments of a payment list screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "dataOngkir", "dataPaymentList" and "isRedeem". The
 * to* methods write every field unconditionally. The from* factories read each key back, and when
 * a key is absent they fall back to the defaults the constructor declares ("", "" and 0). A Bundle
 * round trip therefore returns an equal object, including string fields that were null.
 */
package com.lorneto.ride.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Both string fields are nullable yet default to "", so the readers keep two cases apart: an
 * absent key becomes "", while a key stored with a null value stays null.
 */
data class RidePaymentListFragmentArgs(
    val dataOngkir: String? = "",
    val dataPaymentList: String? = "",
    val isRedeem: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("dataOngkir", this.dataOngkir)
        result.putString("dataPaymentList", this.dataPaymentList)
        result.putInt("isRedeem", this.isRedeem)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("dataOngkir", this.dataOngkir)
        result.set("dataPaymentList", this.dataPaymentList)
        result.set("isRedeem", this.isRedeem)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RidePaymentListFragmentArgs {
            // The class loader is set before any value is read, so anything unparcelled from this
            // bundle resolves classes through this app's loader.
            bundle.classLoader = RidePaymentListFragmentArgs::class.java.classLoader
            val __dataOngkir : String?
            if (bundle.containsKey("dataOngkir")) {
                __dataOngkir = bundle.getString("dataOngkir")
            } else {
                __dataOngkir = ""
            }
            val __dataPaymentList : String?
            if (bundle.containsKey("dataPaymentList")) {
                __dataPaymentList = bundle.getString("dataPaymentList")
            } else {
                __dataPaymentList = ""
            }
            val __isRedeem : Int
            // getInt already returns 0 for a missing key, so both branches give the same result
            // for an absent "isRedeem".
            if (bundle.containsKey("isRedeem")) {
                __isRedeem = bundle.getInt("isRedeem")
            } else {
                __isRedeem = 0
            }
            return RidePaymentListFragmentArgs(__dataOngkir, __dataPaymentList, __isRedeem)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RidePaymentListFragmentArgs {
            val __dataOngkir : String?
            if (savedStateHandle.contains("dataOngkir")) {
                __dataOngkir = savedStateHandle["dataOngkir"]
            } else {
                __dataOngkir = ""
            }
            val __dataPaymentList : String?
            if (savedStateHandle.contains("dataPaymentList")) {
                __dataPaymentList = savedStateHandle["dataPaymentList"]
            } else {
                __dataPaymentList = ""
            }
            // The type is nullable because SavedStateHandle values are untyped and may hold null.
            val __isRedeem : Int?
            if (savedStateHandle.contains("isRedeem")) {
                __isRedeem = savedStateHandle["isRedeem"]
                // A stored null is rejected rather than defaulted, unlike the string keys. For
                // example, a handle holding "isRedeem" = null throws, while a handle without the
                // key yields 0.
                if (__isRedeem == null) {
                    throw IllegalArgumentException("Argument \"isRedeem\" of type integer does not support null values")
                }
            } else {
                __isRedeem = 0
            }
            return RidePaymentListFragmentArgs(__dataOngkir, __dataPaymentList, __isRedeem)
        }
    }
}
