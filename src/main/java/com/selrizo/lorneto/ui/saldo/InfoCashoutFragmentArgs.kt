/*
 * Moves three arguments, data, dataJson and type, between a typed object and a Bundle or
 * SavedStateHandle. For data, the storage method is chosen at run time by checking whether
 * CashoutCashback implements Parcelable or Serializable. The from* methods restore the constructor
 * defaults null, "" and 0L for any missing key. Null handling differs by field: data and dataJson
 * accept stored nulls, while type rejects a stored null in a SavedStateHandle.
 */
package com.selrizo.lorneto.ui.saldo

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selrizo.lorneto.model.notifchat.CashoutCashback
import java.io.Serializable

data class InfoCashoutFragmentArgs(
    val `data`: CashoutCashback? = null,
    val dataJson: String? = "",
    val type: Long = 0L
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as a
        // Parcelable. If it implements neither, "data" is never written, and fromBundle later
        // returns null for it.
        if (Parcelable::class.java.isAssignableFrom(CashoutCashback::class.java)) {
            result.putParcelable("data", this.`data`)
        } else if (Serializable::class.java.isAssignableFrom(CashoutCashback::class.java)) {
            // The cast targets Serializable? so that a null data value is still stored as null
            // instead of throwing.
            result.putSerializable("data", this.`data` as Serializable?)
        }
        result.putString("dataJson", this.dataJson)
        // The long is always written, even when it is 0L, so the round trip keeps the key present.
        result.putLong("type", this.type)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CashoutCashback::class.java)) {
            result.set("data", this.`data`)
        } else if (Serializable::class.java.isAssignableFrom(CashoutCashback::class.java)) {
            result.set("data", this.`data` as Serializable?)
        }
        result.set("dataJson", this.dataJson)
        result.set("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoCashoutFragmentArgs {
            // The class loader is set before reading so a parcelled CashoutCashback can be
            // recreated when "data" is unpacked.
            bundle.classLoader = InfoCashoutFragmentArgs::class.java.classLoader
            val __data : CashoutCashback?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(CashoutCashback::class.java)
                        || Serializable::class.java.isAssignableFrom(CashoutCashback::class.java)) {
                    // A stored null passes through as null. A stored object of another class fails
                    // this cast with ClassCastException.
                    __data = bundle.get("data") as CashoutCashback?
                } else {
                    // This branch runs only when the key exists but CashoutCashback implements
                    // neither interface, which toBundle never produces.
                    throw UnsupportedOperationException(CashoutCashback::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __data = null
            }
            val __dataJson : String?
            if (bundle.containsKey("dataJson")) {
                // Unlike typeTransaction in the other argument class, a present-but-null dataJson
                // stays null: putString("dataJson", null) yields null, while a missing key yields
                // "".
                __dataJson = bundle.getString("dataJson")
            } else {
                __dataJson = ""
            }
            val __type : Long
            if (bundle.containsKey("type")) {
                // getLong is called only after containsKey, so its own zero fallback is never what
                // fills a missing key.
                __type = bundle.getLong("type")
            } else {
                __type = 0L
            }
            return InfoCashoutFragmentArgs(__data, __dataJson, __type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InfoCashoutFragmentArgs {
            val __data : CashoutCashback?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(CashoutCashback::class.java)
                        || Serializable::class.java.isAssignableFrom(CashoutCashback::class.java)) {
                    // get only casts the stored value, so a wrong type is not caught here.
                    __data = savedStateHandle.get<CashoutCashback?>("data")
                } else {
                    throw UnsupportedOperationException(CashoutCashback::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __data = null
            }
            val __dataJson : String?
            if (savedStateHandle.contains("dataJson")) {
                __dataJson = savedStateHandle.get<String?>("dataJson")
            } else {
                __dataJson = ""
            }
            val __type : Long?
            if (savedStateHandle.contains("type")) {
                // type is a non-null Long, yet a handle can hold null under "type". The next check
                // turns set("type", null) into an exception, while an absent key gives 0L.
                __type = savedStateHandle.get<Long>("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" of type long does not support null values")
                }
            } else {
                __type = 0L
            }
            return InfoCashoutFragmentArgs(__data, __dataJson, __type)
        }
    }
}
