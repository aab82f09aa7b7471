/*
 * Carries an optional Friend under the "user" key, writing it into a Bundle or SavedStateHandle
 * and reading it back. Each method checks at runtime whether Friend is Parcelable, then
 * Serializable, to choose how the value is stored or read. Both sides must use the same "user"
 * key, and an absent key yields null rather than an error.
 */
package com.selrizo.profile.fragments.setting

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selrizo.friend.models.Friend
import java.io.Serializable

data class SettingFragmentArgs(
  val user: Friend? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // When Friend is neither Parcelable nor Serializable, nothing is written, so the result is
    // empty and fromBundle would then return null for user.
    if (Parcelable::class.java.isAssignableFrom(Friend::class.java)) {
      result.putParcelable("user", this.user as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Friend::class.java)) {
      result.putSerializable("user", this.user as Serializable?)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Friend::class.java)) {
      result.set("user", this.user as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Friend::class.java)) {
      result.set("user", this.user as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SettingFragmentArgs {
      // Setting the class loader lets the stored Friend be unmarshalled with this app's classes.
      bundle.classLoader = SettingFragmentArgs::class.java.classLoader
      val __user : Friend?
      if (bundle.containsKey("user")) {
        if (Parcelable::class.java.isAssignableFrom(Friend::class.java) ||
            Serializable::class.java.isAssignableFrom(Friend::class.java)) {
          __user = bundle.get("user") as Friend?
        } else {
          // Reached only when the key exists but Friend implements neither interface, so the
          // stored value cannot be read as a Friend.
          throw UnsupportedOperationException(Friend::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __user = null
      }
      return SettingFragmentArgs(__user)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingFragmentArgs {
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
      return SettingFragmentArgs(__user)
    }
  }
}
