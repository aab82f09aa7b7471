/*
 * Holds the two navigation arguments for the social screen, a nullable Friend and an integer
 * friend type, and converts them to and from a Bundle or a SavedStateHandle under the keys "user"
 * and "friendType". The to-methods store the user as Parcelable or Serializable, depending on
 * which interface Friend implements at runtime. The from-methods read the same keys back and fall
 * back to null and 0 when a key is absent.
 */
package com.selrizo.profile.fragments.social

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selrizo.friend.models.Friend
import java.io.Serializable

data class SocialFragmentArgs(
  val user: Friend? = null,
  val friendType: Int = 0
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Friend that implements both interfaces is stored as
    // Parcelable; if it implements neither, no "user" entry is written and the reader later yields
    // null.
    if (Parcelable::class.java.isAssignableFrom(Friend::class.java)) {
      result.putParcelable("user", this.user as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Friend::class.java)) {
      result.putSerializable("user", this.user as Serializable?)
    }
    // friendType is always written, so the reader takes the stored value rather than its default
    // of 0.
    result.putInt("friendType", this.friendType)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Friend::class.java)) {
      result.set("user", this.user as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Friend::class.java)) {
      result.set("user", this.user as Serializable?)
    }
    result.set("friendType", this.friendType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SocialFragmentArgs {
      // Setting the class loader lets the bundle restore Friend instances from this app's classes.
      bundle.classLoader = SocialFragmentArgs::class.java.classLoader
      val __user : Friend?
      if (bundle.containsKey("user")) {
        if (Parcelable::class.java.isAssignableFrom(Friend::class.java) ||
            Serializable::class.java.isAssignableFrom(Friend::class.java)) {
          // get returns whichever form was stored, and the nullable cast also accepts a stored
          // null.
          __user = bundle.get("user") as Friend?
        } else {
          // Reached only when a "user" entry exists but Friend implements neither interface.
          throw UnsupportedOperationException(Friend::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __user = null
      }
      val __friendType : Int
      if (bundle.containsKey("friendType")) {
        __friendType = bundle.getInt("friendType")
      } else {
        __friendType = 0
      }
      return SocialFragmentArgs(__user, __friendType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SocialFragmentArgs {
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
      val __friendType : Int?
      if (savedStateHandle.contains("friendType")) {
        // A stored null is rejected, while a missing key gives 0: a handle holding friendType =
        // null throws, and an empty handle gives friendType 0.
        __friendType = savedStateHandle["friendType"]
        if (__friendType == null) {
          throw IllegalArgumentException("Argument \"friendType\" of type integer does not support null values")
        }
      } else {
        __friendType = 0
      }
      return SocialFragmentArgs(__user, __friendType)
    }
  }
}
