/*
 * Carries the ten arguments of the driver review screen and converts them to and from a Bundle or
 * a SavedStateHandle under the same fixed string keys. toBundle and toSavedStateHandle write every
 * property under its key. fromBundle and fromSavedStateHandle read each key back: an absent key
 * falls back to the constructor default, and a key that is present but holds null throws
 * IllegalArgumentException. Because both directions share the keys, an instance with orderId "A1"
 * and rating 4.5f written by one side comes back from the matching reader as an equal data class
 * value.
 */
package com.selrizo.lorneto.ui.review.reviewdriver

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every property has a default (an empty string or zero), so a destination that receives no
 * arguments at all still gets a complete instance rather than an error.
 */
data class ReviewDriverFragmentArgs(
    val orderId: String = "",
    val driverId: String = "",
    val name: String = "",
    val photo: String = "",
    val nopol: String = "",
    val vehicle: String = "",
    val rating: Float = 0f,
    val idJenisLayanan: Int = 0,
    val noHpDriver: String = "",
    val modeOrder: Int = 0,
    ) : NavArgs {
    /**
     * The keys order_id and driver_id are snake case while the other keys match their property
     * names. Renaming any key here needs the same change in fromBundle, toSavedStateHandle and
     * fromSavedStateHandle, or that value silently falls back to its default on reading.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("order_id", this.orderId)
        result.putString("driver_id", this.driverId)
        result.putString("name", this.name)
        result.putString("photo", this.photo)
        result.putString("nopol", this.nopol)
        result.putString("vehicle", this.vehicle)
        // rating is stored as a float and the two counters as ints because fromBundle reads them
        // with getFloat and getInt. Storing them under another type would not read back the
        // written value.
        result.putFloat("rating", this.rating)
        result.putInt("idJenisLayanan", this.idJenisLayanan)
        result.putString("noHpDriver", this.noHpDriver)
        result.putInt("modeOrder", this.modeOrder)
        return result
    }

    /**
     * Mirrors toBundle key for key and value for value, so fromSavedStateHandle can rebuild the
     * same instance from its result.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("order_id", this.orderId)
        result.set("driver_id", this.driverId)
        result.set("name", this.name)
        result.set("photo", this.photo)
        result.set("nopol", this.nopol)
        result.set("vehicle", this.vehicle)
        result.set("rating", this.rating)
        result.set("idJenisLayanan", this.idJenisLayanan)
        result.set("noHpDriver", this.noHpDriver)
        result.set("modeOrder", this.modeOrder)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewDriverFragmentArgs {
            val __orderId : String
            val __driverId : String
            val __name : String
            val __photo : String
            val __nopol : String
            val __vehicle : String
            val __rating : Float
            val __idJenisLayanan : Int
            val __modeOrder : Int
            val __noHpDriver : String

            // Sets the loader before the first read, so any unparcelling of the bundle uses this
            // class's loader.
            bundle.setClassLoader(ReviewDriverFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("order_id")) {
                __orderId = bundle.getString("order_id") ?: throw IllegalArgumentException(
                    "Argument \"order_id\" is marked as non-null but was passed a null value.")
            } else {
                __orderId = ""
            }

            if (bundle.containsKey("driver_id")) {
                __driverId = bundle.getString("driver_id") ?: throw IllegalArgumentException(
                    "Argument \"driver_id\" is marked as non-null but was passed a null value.")
            } else {
                __driverId = ""
            }

            if (bundle.containsKey("name")) {
                __name = bundle.getString("name") ?: throw IllegalArgumentException(
                    "Argument \"name\" is marked as non-null but was passed a null value.")
            } else {
                __name = ""
            }

            if (bundle.containsKey("photo")) {
                __photo = bundle.getString("photo") ?: throw IllegalArgumentException(
                    "Argument \"photo\" is marked as non-null but was passed a null value.")
            } else {
                __photo = ""
            }

            if (bundle.containsKey("nopol")) {
                __nopol = bundle.getString("nopol") ?: throw IllegalArgumentException(
                    "Argument \"nopol\" is marked as non-null but was passed a null value.")
            } else {
                __nopol = ""
            }

            if (bundle.containsKey("vehicle")) {
                __vehicle = bundle.getString("vehicle") ?: throw IllegalArgumentException(
                    "Argument \"vehicle\" is marked as non-null but was passed a null value.")
            } else {
                __vehicle = ""
            }

            // Primitive getters never return null, so rating, idJenisLayanan and modeOrder need no
            // null check. The containsKey test only chooses between the stored number and zero.
            if (bundle.containsKey("rating")) {
                __rating = bundle.getFloat("rating")
            } else {
                __rating = 0F
            }

            if (bundle.containsKey("idJenisLayanan")) {
                __idJenisLayanan = bundle.getInt("idJenisLayanan")
            } else {
                __idJenisLayanan = 0
            }


            // noHpDriver is read before modeOrder here and was declared after it above. That order
            // is harmless because the constructor call below passes every value positionally in
            // parameter order.
            if (bundle.containsKey("noHpDriver")) {
                __noHpDriver = bundle.getString("noHpDriver") ?: throw IllegalArgumentException("Argument \"noHpDriver\" is marked as non-null but was passed a null value.")
            } else {
                __noHpDriver = ""
            }

            if (bundle.containsKey("modeOrder")) {
                __modeOrder = bundle.getInt("modeOrder")
            } else {
                __modeOrder = 0
            }

            // Values go in constructor parameter order. Swapping two values of the same type, such
            // as name and photo, would still compile, so this list must track the constructor
            // whenever its parameters change.
            return ReviewDriverFragmentArgs(__orderId, __driverId, __name, __photo, __nopol,
                __vehicle, __rating, __idJenisLayanan, __noHpDriver, __modeOrder)
        }

        /**
         * Follows the same rules as fromBundle, but a SavedStateHandle's typed get returns
         * nullable values. Every field, the numeric ones included, is therefore checked for null
         * once contains reports the key present.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewDriverFragmentArgs {
            val __orderId : String?
            val __driverId : String?
            val __name : String?
            val __photo : String?
            val __nopol : String?
            val __vehicle : String?
            val __rating : Float?
            val __idJenisLayanan : Int?
            val __modeOrder : Int?
            val __noHpDriver : String?

            if (savedStateHandle.contains("order_id")) {
                // A key explicitly set to null still counts as contained, and the check below
                // rejects that case. For example, set("order_id", null) makes this method throw
                // instead of falling back to an empty string.
                __orderId = savedStateHandle["order_id"]
                if (__orderId == null) {
                    throw java.lang.IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value")
                }
            } else {
                __orderId = ""
            }
            if (savedStateHandle.contains("driver_id")) {
                __driverId = savedStateHandle["driver_id"]
                if (__driverId == null) {
                    throw java.lang.IllegalArgumentException("Argument \"driver_id\" is marked as non-null but was passed a null value")
                }
            } else {
                __driverId = ""
            }
            if (savedStateHandle.contains("name")) {
                __name = savedStateHandle["name"]
                if (__name == null) {
                    throw java.lang.IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value")
                }
            } else {
                __name = ""
            }
            if (savedStateHandle.contains("photo")) {
                __photo = savedStateHandle["photo"]
                if (__photo == null) {
                    throw java.lang.IllegalArgumentException("Argument \"photo\" is marked as non-null but was passed a null value")
                }
            } else {
                __photo = ""
            }
            if (savedStateHandle.contains("nopol")) {
                __nopol = savedStateHandle["nopol"]
                if (__nopol == null) {
                    throw java.lang.IllegalArgumentException("Argument \"nopol\" is marked as non-null but was passed a null value")
                }
            } else {
                __nopol = ""
            }
            if (savedStateHandle.contains("vehicle")) {
                __vehicle = savedStateHandle["vehicle"]
                if (__vehicle == null) {
                    throw java.lang.IllegalArgumentException("Argument \"vehicle\" is marked as non-null but was passed a null value")
                }
            } else {
                __vehicle = ""
            }
            if (savedStateHandle.contains("rating")) {
                // Here rating is a boxed Float?, so unlike in fromBundle a stored null reaches
                // this check and is rejected with its own message.
                __rating = savedStateHandle["rating"]
                if (__rating == null) {
                    throw java.lang.IllegalArgumentException("Argument \"rating\" of type float does not support null values")
                }
            } else {
                __rating = 0F
            }
            if (savedStateHandle.contains("idJenisLayanan")) {
                __idJenisLayanan = savedStateHandle["idJenisLayanan"]
                if (__idJenisLayanan == null) {
                    throw java.lang.IllegalArgumentException("Argument \"idJenisLayanan\" of type integer does not support null values")
                }
            } else {
                __idJenisLayanan = 0
            }
            if (savedStateHandle.contains("noHpDriver")) {
                __noHpDriver = savedStateHandle["noHpDriver"]
                if (__noHpDriver == null) {
                    throw java.lang.IllegalArgumentException("Argument \"noHpDriver\" is marked as non-null but was passed a null value")
                }
            } else {
                __noHpDriver = ""
            }
            if (savedStateHandle.contains("modeOrder")) {
                __modeOrder = savedStateHandle["modeOrder"]
                if (__modeOrder == null) {
                    throw java.lang.IllegalArgumentException("Argument \"modeOrder\" of type integer does not support null values")
                }
            } else {
                __modeOrder = 0
            }
            // Each nullable local is definitely assigned in both branches and null-checked where
            // it is read, so the compiler smart-casts it to its non-null type and the constructor
            // needs no !! or cast.
            return ReviewDriverFragmentArgs(__orderId, __driverId, __name, __photo, __nopol, __vehicle, __rating, __idJenisLayanan, __noHpDriver, __modeOrder)
        }
    }
}
