/*
 * Holds the arguments of a promo detail screen, two required JSON strings and an optional
 * DataRideListNftItem, and moves them into and out of a Bundle or a SavedStateHandle. The writers
 * choose at run time, through isAssignableFrom, whether promo is stored as Parcelable or as
 * Serializable. The readers accept promo only when one of those interfaces is implemented.
 * promoJson and ongkirJson have no default, so each from* factory throws IllegalArgumentException
 * when either key is missing or holds null. A missing promo simply becomes null.
 */
package com.lorneto.ride.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * promo comes last and defaults to null, so callers can build the arguments from the two strings
 * alone.
 */
data class RidePromoDetailFragmentArgs(
    val promoJson: String,
    val ongkirJson: String,
    val promo: DataRideListNftItem? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable. If it implements neither, promo is left out of the bundle, and fromBundle
        // then sees no key and returns null for it.
        if (Parcelable::class.java.isAssignableFrom(DataRideListNftItem::class.java)) {
            result.putParcelable("promo", this.promo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DataRideListNftItem::class.java)) {
            result.putSerializable("promo", this.promo as Serializable?)
        }
        result.putString("promoJson", this.promoJson)
        result.putString("ongkirJson", this.ongkirJson)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DataRideListNftItem::class.java)) {
            result.set("promo", this.promo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DataRideListNftItem::class.java)) {
            result.set("promo", this.promo as Serializable?)
        }
        result.set("promoJson", this.promoJson)
        result.set("ongkirJson", this.ongkirJson)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RidePromoDetailFragmentArgs {
            bundle.classLoader = RidePromoDetailFragmentArgs::class.java.classLoader
            val __promo : DataRideListNftItem?
            if (bundle.containsKey("promo")) {
                if (Parcelable::class.java.isAssignableFrom(DataRideListNftItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(DataRideListNftItem::class.java)) {
                    // bundle.get is untyped, so the cast throws ClassCastException if another type
                    // was stored under "promo". A stored null passes through as null.
                    __promo = bundle.get("promo") as DataRideListNftItem?
                } else {
                    // Reached only when the key exists but the class implements neither interface.
                    // toBundle never produces this case for such a class, because it then writes
                    // no "promo" key.
                    throw UnsupportedOperationException(DataRideListNftItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __promo = null
            }
            val __promoJson : String?
            if (bundle.containsKey("promoJson")) {
                __promoJson = bundle.getString("promoJson")
                // getString returns null both for a stored null and for a non-String value under
                // the key, so either case is rejected here.
                if (__promoJson == null) {
                    throw IllegalArgumentException("Argument \"promoJson\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Unlike the payment list arguments, these strings have no fallback, so every
                // caller must supply both keys.
                throw IllegalArgumentException("Required argument \"promoJson\" is missing and does not have an android:defaultValue")
            }
            val __ongkirJson : String?
            if (bundle.containsKey("ongkirJson")) {
                __ongkirJson = bundle.getString("ongkirJson")
                if (__ongkirJson == null) {
                    throw IllegalArgumentException("Argument \"ongkirJson\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ongkirJson\" is missing and does not have an android:defaultValue")
            }
            // Both strings were null-checked above, so they pass to the non-null constructor
            // parameters by smart cast. Arguments are positional, which is why promo goes last.
            return RidePromoDetailFragmentArgs(__promoJson, __ongkirJson, __promo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RidePromoDetailFragmentArgs {
            val __promo : DataRideListNftItem?
            if (savedStateHandle.contains("promo")) {
                if (Parcelable::class.java.isAssignableFrom(DataRideListNftItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(DataRideListNftItem::class.java)) {
                    __promo = savedStateHandle["promo"]
                } else {
                    throw UnsupportedOperationException(DataRideListNftItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __promo = null
            }
            // The three reads run in declaration order, so a promo of an unsupported class throws
            // before any missing-string error is reported.
            val __promoJson : String?
            if (savedStateHandle.contains("promoJson")) {
                __promoJson = savedStateHandle["promoJson"]
                if (__promoJson == null) {
                    throw IllegalArgumentException("Argument \"promoJson\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"promoJson\" is missing and does not have an android:defaultValue")
            }
            val __ongkirJson : String?
            if (savedStateHandle.contains("ongkirJson")) {
                __ongkirJson = savedStateHandle["ongkirJson"]
                if (__ongkirJson == null) {
                    throw IllegalArgumentException("Argument \"ongkirJson\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ongkirJson\" is missing and does not have an android:defaultValue")
            }
            return RidePromoDetailFragmentArgs(__promoJson, __ongkirJson, __promo)
        }
    }
}
