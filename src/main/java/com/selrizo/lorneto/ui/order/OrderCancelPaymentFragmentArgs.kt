/*
 * Holds the seven arguments of one navigation destination and converts them to and from a Bundle
 * or a SavedStateHandle. The sender builds an instance and calls toBundle or toSavedStateHandle.
 * The receiver rebuilds it with fromBundle or fromSavedStateHandle, which read the same string
 * keys. Each reader falls back to the constructor's default when a key is absent, so a changed
 * default must be changed in all three places. Three keys are snake_case while their properties
 * are camelCase, so the key strings, not the property names, must match on both sides.
 */
package com.selrizo.lorneto.ui.order

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * image, title and nominalOrder may be null while dataHistory may not. nominalOrder is a String
 * with default "0", not a number, and cancelByUser defaults to 1 rather than 0.
 */
data class OrderCancelPaymentFragmentArgs(
    val image: String? = "",
    val idJenisLayanan: Int = 0,
    val orderId: Int = 0,
    val title: String? = "",
    val nominalOrder: String? = "0",
    val cancelByUser: Int = 1,
    val dataHistory: String = ""
) : NavArgs {
    /**
     * Writes every property, including null strings. A null image therefore comes back as a
     * present key holding null rather than falling back to "".
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("image", this.image)
        result.putInt("id_jenis_layanan", this.idJenisLayanan)
        result.putInt("order_id", this.orderId)
        result.putString("title", this.title)
        result.putString("nominal_order", this.nominalOrder)
        result.putInt("cancelByUser", this.cancelByUser)
        result.putString("dataHistory", this.dataHistory)
        return result
    }

    /**
     * Uses exactly the keys toBundle uses, so either reader can rebuild what either writer
     * produced.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("image", this.image)
        result.set("id_jenis_layanan", this.idJenisLayanan)
        result.set("order_id", this.orderId)
        result.set("title", this.title)
        result.set("nominal_order", this.nominalOrder)
        result.set("cancelByUser", this.cancelByUser)
        result.set("dataHistory", this.dataHistory)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderCancelPaymentFragmentArgs {
            // Sets the class loader the bundle uses to unparcel its contents, before any key is
            // read.
            bundle.classLoader = OrderCancelPaymentFragmentArgs::class.java.classLoader
            val __image : String?
            if (bundle.containsKey("image")) {
                __image = bundle.getString("image")
            } else {
                __image = ""
            }
            val __idJenisLayanan : Int
            // A present int key is read with getInt, which returns 0 instead of throwing when the
            // stored value is not an int.
            if (bundle.containsKey("id_jenis_layanan")) {
                __idJenisLayanan = bundle.getInt("id_jenis_layanan")
            } else {
                __idJenisLayanan = 0
            }
            val __orderId : Int
            if (bundle.containsKey("order_id")) {
                __orderId = bundle.getInt("order_id")
            } else {
                __orderId = 0
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = ""
            }
            val __nominalOrder : String?
            if (bundle.containsKey("nominal_order")) {
                __nominalOrder = bundle.getString("nominal_order")
            } else {
                __nominalOrder = "0"
            }
            val __cancelByUser : Int
            if (bundle.containsKey("cancelByUser")) {
                __cancelByUser = bundle.getInt("cancelByUser")
            } else {
                __cancelByUser = 1
            }
            val __dataHistory : String?
            if (bundle.containsKey("dataHistory")) {
                __dataHistory = bundle.getString("dataHistory")
                // dataHistory is the only non-null property, so a present key holding null is
                // rejected here, while the nullable strings above simply keep the null.
                if (__dataHistory == null) {
                    throw IllegalArgumentException("Argument \"dataHistory\" is marked as non-null but was passed a null value.")
                }
            } else {
                __dataHistory = ""
            }
            // Example: a bundle holding only order_id = 42 yields orderId 42, image "",
            // idJenisLayanan 0, title "", nominalOrder "0", cancelByUser 1 and dataHistory "".
            return OrderCancelPaymentFragmentArgs(__image, __idJenisLayanan, __orderId, __title, __nominalOrder, __cancelByUser, __dataHistory)
        }

        /**
         * Mirrors fromBundle, but the ints are read as Int? because a SavedStateHandle can hold
         * null under any key. A present int key holding null throws instead of taking the default.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OrderCancelPaymentFragmentArgs {
            val __image : String?
            if (savedStateHandle.contains("image")) {
                __image = savedStateHandle["image"]
            } else {
                __image = ""
            }
            val __idJenisLayanan : Int?
            if (savedStateHandle.contains("id_jenis_layanan")) {
                __idJenisLayanan = savedStateHandle["id_jenis_layanan"]
                if (__idJenisLayanan == null) {
                    throw IllegalArgumentException("Argument \"id_jenis_layanan\" of type integer does not support null values")
                }
            } else {
                __idJenisLayanan = 0
            }
            val __orderId : Int?
            if (savedStateHandle.contains("order_id")) {
                __orderId = savedStateHandle["order_id"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"order_id\" of type integer does not support null values")
                }
            } else {
                __orderId = 0
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                __title = ""
            }
            val __nominalOrder : String?
            if (savedStateHandle.contains("nominal_order")) {
                __nominalOrder = savedStateHandle["nominal_order"]
            } else {
                __nominalOrder = "0"
            }
            val __cancelByUser : Int?
            if (savedStateHandle.contains("cancelByUser")) {
                __cancelByUser = savedStateHandle["cancelByUser"]
                if (__cancelByUser == null) {
                    throw IllegalArgumentException("Argument \"cancelByUser\" of type integer does not support null values")
                }
            } else {
                // The missing-key default of 1 matches the constructor and fromBundle.
                __cancelByUser = 1
            }
            val __dataHistory : String?
            if (savedStateHandle.contains("dataHistory")) {
                __dataHistory = savedStateHandle["dataHistory"]
                if (__dataHistory == null) {
                    throw IllegalArgumentException("Argument \"dataHistory\" is marked as non-null but was passed a null value")
                }
            } else {
                __dataHistory = ""
            }
            return OrderCancelPaymentFragmentArgs(__image, __idJenisLayanan,
                __orderId, __title, __nominalOrder, __cancelByUser, __dataHistory)
        }
    }
}
