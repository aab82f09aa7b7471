/*
 * Carries the three required string arguments of the QRIS payment destination (payment type,
 * service id, order) and converts them to and from a Bundle or a SavedStateHandle. Writing stores
 * each value under a key that matches its property name, and reading looks up the same keys. A
 * read checks paymentType, then serviceId, then order, and throws IllegalArgumentException at the
 * first key that is missing or null.
 */
package com.selrizo.lorneto.ui.qris

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The keys match those of the share action in QrisInfoFragmentDirections, so a bundle built there
 * passes these checks.
 */
data class QrisPaymentFragmentArgs(
    val paymentType: String,
    val serviceId: String,
    val order: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A new Bundle is returned on every call; putString stores the strings directly, with no
        // extra encoding.
        val result = Bundle()
        result.putString("paymentType", this.paymentType)
        result.putString("serviceId", this.serviceId)
        result.putString("order", this.order)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Writes the same three keys so that fromSavedStateHandle can read the values back.
        val result = SavedStateHandle()
        result.set("paymentType", this.paymentType)
        result.set("serviceId", this.serviceId)
        result.set("order", this.order)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrisPaymentFragmentArgs {
            // Assigning the class loader first lets any Parcelable entries be unpacked with this
            // app's classes; it does not change how the strings are read.
            bundle.classLoader = QrisPaymentFragmentArgs::class.java.classLoader
            val __paymentType : String?
            if (bundle.containsKey("paymentType")) {
                __paymentType = bundle.getString("paymentType")
                if (__paymentType == null) {
                    throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue")
            }
            val __serviceId : String?
            if (bundle.containsKey("serviceId")) {
                __serviceId = bundle.getString("serviceId")
                if (__serviceId == null) {
                    throw IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
            }
            // A missing order key and an order stored as null both throw, each with its own
            // message. For example, a bundle holding paymentType="A" and serviceId="B" but no
            // order fails at the missing-order branch.
            val __order : String?
            if (bundle.containsKey("order")) {
                __order = bundle.getString("order")
                if (__order == null) {
                    throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            // Only reached once all three checks have passed, so the constructor never receives
            // null.
            return QrisPaymentFragmentArgs(__paymentType, __serviceId, __order)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                QrisPaymentFragmentArgs {
            // Repeats the fromBundle checks on a SavedStateHandle, without the class loader step.
            val __paymentType : String?
            if (savedStateHandle.contains("paymentType")) {
                __paymentType = savedStateHandle.get<String?>("paymentType")
                if (__paymentType == null) {
                    throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue")
            }
            val __serviceId : String?
            if (savedStateHandle.contains("serviceId")) {
                __serviceId = savedStateHandle.get<String?>("serviceId")
                if (__serviceId == null) {
                    throw IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
            }
            val __order : String?
            if (savedStateHandle.contains("order")) {
                __order = savedStateHandle.get<String?>("order")
                if (__order == null) {
                    throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            // The returned instance equals one read from a bundle holding the same three strings.
            return QrisPaymentFragmentArgs(__paymentType, __serviceId, __order)
        }
    }
}
