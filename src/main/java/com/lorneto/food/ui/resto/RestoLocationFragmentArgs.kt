/*
 * Holds five navigation arguments for a restaurant location screen and converts them to and from
 * an Android Bundle or a SavedStateHandle under the same string keys. toBundle and
 * toSavedStateHandle write every field. fromBundle and fromSavedStateHandle read the fields back,
 * set each of the three Int fields to 0 when its key is absent, and throw IllegalArgumentException
 * when image_resto or username is absent. The keys written must match the keys read, or a round
 * trip loses or rejects values.
 */
package com.lorneto.food.ui.resto

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The two String fields have no default, so every caller must pass them, though null is accepted.
 * The Int fields default to 0, the same value the readers use for a missing key.
 */
data class RestoLocationFragmentArgs(
        val imageResto: String?,
        val username: String?,
        val idMerchant: Int = 0,
        val isNew: Int = 0,
        val isJastip: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null String is still written under its key, so fromBundle finds the key and yields
        // null instead of throwing.
        result.putInt("id_merchant", this.idMerchant)
        result.putInt("is_new", this.isNew)
        result.putInt("is_jastip", this.isJastip)
        result.putString("image_resto", this.imageResto)
        result.putString("username", this.username)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Values are stored by key, and fromSavedStateHandle reads them back as the declared
        // types.
        result.set("id_merchant", this.idMerchant)
        result.set("is_new", this.isNew)
        result.set("is_jastip", this.isJastip)
        result.set("image_resto", this.imageResto)
        result.set("username", this.username)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestoLocationFragmentArgs {
            // This lets the bundle unparcel its contents with this class's loader.
            bundle.classLoader = RestoLocationFragmentArgs::class.java.classLoader
            val __idMerchant : Int
            // An absent key gives 0. For example, a bundle holding only image_resto and username
            // yields idMerchant, isNew and isJastip all equal to 0.
            if (bundle.containsKey("id_merchant")) {
                __idMerchant = bundle.getInt("id_merchant")
            } else {
                __idMerchant = 0
            }
            val __isNew : Int
            if (bundle.containsKey("is_new")) {
                __isNew = bundle.getInt("is_new")
            } else {
                __isNew = 0
            }
            val __isJastip : Int
            if (bundle.containsKey("is_jastip")) {
                __isJastip = bundle.getInt("is_jastip")
            } else {
                __isJastip = 0
            }
            val __imageResto : String?
            if (bundle.containsKey("image_resto")) {
                __imageResto = bundle.getString("image_resto")
            } else {
                throw IllegalArgumentException("Required argument \"image_resto\" is missing and does not have an android:defaultValue")
            }
            val __username : String?
            if (bundle.containsKey("username")) {
                __username = bundle.getString("username")
            } else {
                throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
            }
            return RestoLocationFragmentArgs(
                    __imageResto, __username, __idMerchant, __isNew, __isJastip
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RestoLocationFragmentArgs {
            val __idMerchant : Int?
            if (savedStateHandle.contains("id_merchant")) {
                __idMerchant = savedStateHandle["id_merchant"]
                // Unlike fromBundle, a key that is present but holds null is rejected, because the
                // Int fields are non-null.
                if (__idMerchant == null) {
                    throw IllegalArgumentException("Argument \"id_merchant\" of type integer does not support null values")
                }
            } else {
                __idMerchant = 0
            }
            val __isNew : Int?
            if (savedStateHandle.contains("is_new")) {
                __isNew = savedStateHandle["is_new"]
                if (__isNew == null) {
                    throw IllegalArgumentException("Argument \"is_new\" of type integer does not support null values")
                }
            } else {
                __isNew = 0
            }
            val __isJastip : Int?
            if (savedStateHandle.contains("is_jastip")) {
                __isJastip = savedStateHandle["is_jastip"]
                if (__isJastip == null) {
                    throw IllegalArgumentException("Argument \"is_jastip\" of type integer does not support null values")
                }
            } else {
                __isJastip = 0
            }
            // The required-key rule here matches fromBundle, so both sources accept and reject the
            // same key sets for the String fields.
            val __imageResto : String?
            if (savedStateHandle.contains("image_resto")) {
                __imageResto = savedStateHandle["image_resto"]
            } else {
                throw IllegalArgumentException("Required argument \"image_resto\" is missing and does not have an android:defaultValue")
            }
            val __username : String?
            if (savedStateHandle.contains("username")) {
                __username = savedStateHandle["username"]
            } else {
                throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
            }
            // The constructor takes the two Strings first and then the three Ints, so the order
            // differs from the order in which the fields were read.
            return RestoLocationFragmentArgs(
                    __imageResto, __username, __idMerchant, __isNew, __isJastip
            )
        }
    }
}
