/*
 * Holds the fragment's three navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under fixed string keys, which must match in both directions. The Friend is
 * stored as Parcelable or Serializable, whichever Friend implements, checked by reflection at
 * runtime. Readers fall back to the constructor defaults when a key is absent: null user, empty
 * userJson and false showOrderButton.
 */
package com.selrizo.profile.fragments.otherprofile

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selrizo.friend.models.Friend
import java.io.Serializable

data class OtherProfileFragmentArgs(
    val user: Friend? = null,
    val userJson:String = "",
    val showOrderButton: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Friend implementing both interfaces is written as
        // Parcelable; one implementing neither leaves user out of the bundle entirely.
        if (Parcelable::class.java.isAssignableFrom(Friend::class.java)) {
            result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Friend::class.java)) {
            result.putSerializable("user", this.user as Serializable?)
        }
        result.putString("userJson", this.userJson)
        result.putBoolean("showOrderButton", this.showOrderButton)
        return result
    }

    /**
     * Writes the same keys as toBundle, so fromSavedStateHandle can read them back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Friend::class.java)) {
            result.set("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Friend::class.java)) {
            result.set("user", this.user as Serializable?)
        }
        result.set("userJson", this.userJson)
        result.set("showOrderButton", this.showOrderButton)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtherProfileFragmentArgs {
            // Setting the class loader before any read lets the bundle unmarshal Friend through
            // this module's loader.
            bundle.classLoader = OtherProfileFragmentArgs::class.java.classLoader
            val __user : Friend? 
            if (bundle.containsKey("user")) {
                // This repeats the writers' interface check; a present user key whose Friend type
                // is neither Parcelable nor Serializable throws instead of attempting the cast.
                if (Parcelable::class.java.isAssignableFrom(Friend::class.java) || 
                        Serializable::class.java.isAssignableFrom(Friend::class.java)) {
                    __user = bundle.get("user") as Friend?
                } else {
                    throw UnsupportedOperationException(Friend::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __user = null
            }
            val __userJson : String
            // A present key holding null is rejected, while a missing key maps to the empty
            // string.
            if (bundle.containsKey("userJson")) {
                __userJson = bundle.getString("userJson") ?:
                        throw IllegalArgumentException("Argument \"userJson\" is marked as non-null but was passed a null value.")
            } else {
                __userJson = ""
            }
            val __showOrderButton : Boolean
            // getBoolean already returns false for a missing key, so both branches give the same
            // default.
            if (bundle.containsKey("showOrderButton")) {
                __showOrderButton = bundle.getBoolean("showOrderButton")
            } else {
                __showOrderButton = false
            }
            return OtherProfileFragmentArgs(__user, __userJson, __showOrderButton)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtherProfileFragmentArgs {
            val __user : Friend? 
            if (savedStateHandle.contains("user")) {
                if (Parcelable::class.java.isAssignableFrom(Friend::class.java) || 
                        Serializable::class.java.isAssignableFrom(Friend::class.java)) {
                    __user = savedStateHandle.get<Friend?>("user")
                } else {
                    throw UnsupportedOperationException(Friend::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __user = null
            }
            val __userJson : String?
            if (savedStateHandle.contains("userJson")) {
                __userJson = savedStateHandle["userJson"]
                if (__userJson == null) {
                    throw IllegalArgumentException("Argument \"userJson\" is marked as non-null but was passed a null value")
                }
            } else {
                __userJson = ""
            }
            // A nullable Boolean tells an explicitly stored null apart from a stored false; only
            // the null throws.
            val __showOrderButton : Boolean?
            if (savedStateHandle.contains("showOrderButton")) {
                __showOrderButton = savedStateHandle["showOrderButton"]
                if (__showOrderButton == null) {
                    throw IllegalArgumentException("Argument \"showOrderButton\" of type boolean does not support null values")
                }
            } else {
                __showOrderButton = false
            }
            return OtherProfileFragmentArgs(__user, __userJson, __showOrderButton)
        }
    }
}
