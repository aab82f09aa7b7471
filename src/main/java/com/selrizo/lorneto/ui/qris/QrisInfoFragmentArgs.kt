/*
 * Carries the three required string arguments of the QRIS info destination (payment type, service
 * id, shipping id) and converts them to and from a Bundle or a SavedStateHandle. The to methods
 * store each value under a key spelled exactly like its property, and the from methods read those
 * same keys back, so a key renamed on one side only makes every read fail. Reading stops at the
 * first bad key, checked in the order paymentType, serviceId, shippingId, and throws
 * IllegalArgumentException instead of returning partial arguments.
 */
package com.selrizo.lorneto.ui.qris

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, two instances holding the same three strings are equal and share a hash code,
 * and copy() can change a single field.
 */
data class QrisInfoFragmentArgs(
    val paymentType: String,
    val serviceId: String,
    val shippingId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Each call builds a new Bundle, so a caller that edits the result does not alter this
        // instance or any earlier result.
        val result = Bundle()
        result.putString("paymentType", this.paymentType)
        result.putString("serviceId", this.serviceId)
        result.putString("shippingId", this.shippingId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys as toBundle, so values written here can be read back with
        // fromSavedStateHandle.
        val result = SavedStateHandle()
        result.set("paymentType", this.paymentType)
        result.set("serviceId", this.serviceId)
        result.set("shippingId", this.shippingId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrisInfoFragmentArgs {
            // Sets the loader before any read, so any Parcelable entries in the bundle are
            // unpacked with this app's classes; the string reads below need nothing more.
            bundle.classLoader = QrisInfoFragmentArgs::class.java.classLoader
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
            val __shippingId : String?
            if (bundle.containsKey("shippingId")) {
                __shippingId = bundle.getString("shippingId")
                if (__shippingId == null) {
                    throw IllegalArgumentException("Argument \"shippingId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shippingId\" is missing and does not have an android:defaultValue")
            }
            // Reaching this line means every check passed, so all three values are known to be
            // non-null here.
            return QrisInfoFragmentArgs(__paymentType, __serviceId, __shippingId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                QrisInfoFragmentArgs {
            // Follows the same steps as fromBundle but skips the class loader, and its null
            // messages have no trailing period.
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
            val __shippingId : String?
            if (savedStateHandle.contains("shippingId")) {
                __shippingId = savedStateHandle.get<String?>("shippingId")
                if (__shippingId == null) {
                    throw IllegalArgumentException("Argument \"shippingId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shippingId\" is missing and does not have an android:defaultValue")
            }
            return QrisInfoFragmentArgs(__paymentType, __serviceId, __shippingId)
        }
    }
}
