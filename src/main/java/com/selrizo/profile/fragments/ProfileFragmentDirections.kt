/*
 * Builds the navigation requests that leave the profile screen, each pairing an action id with an
 * arguments Bundle. The companion's factory methods are the only way to get these requests,
 * because every direction class is private and the outer constructor is private too. Each private
 * class stores its arguments as fields and rebuilds a fresh Bundle every time `arguments` is read.
 * The Bundle keys are strings that the destination must read back under exactly the same names.
 * Equality and hashing are field-by-field, so two requests with the same arguments compare equal.
 */
package com.selrizo.profile.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.friend.models.Friend
import com.selrizo.profile.R
import java.io.Serializable
import java.util.Arrays

/**
 * Never instantiated; it only serves as a namespace for the companion factories below.
 */
class ProfileFragmentDirections private constructor() {
  /**
   * Direction to the account phone screen; prevID is a String whose default is "0", not a number.
   */
  private data class ActionNavigationProfileToAccountPhoneFragment(
    public val isActivation: Boolean = false,
    public val prevID: String = "0"
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_profile_to_accountPhoneFragment

    /**
     * The Kotlin property isActivation is stored under the key "is_activation", while prevID keeps
     * its own name as its key.
     */
    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        result.putBoolean("is_activation", this.isActivation)
        result.putString("prevID", this.prevID)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionNavigationProfileToAccountPhoneFragment) return false
      if (isActivation != other.isActivation) return false
      if (prevID != other.prevID) return false
      return true
    }

    /**
     * Standard 31-multiplier combination, for example a false isActivation gives 31 *
     * false.hashCode() + prevID.hashCode().
     */
    override fun hashCode(): Int {
      var result = isActivation.hashCode()
      result = 31 * result + prevID.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionNavigationProfileToAccountPhoneFragment(isActivation=$isActivation, prevID=$prevID)"
  }

  /**
   * Direction to the post viewer; postString and posts are nullable and have no default here,
   * while the factory defaults posts to null.
   */
  private data class ActionNavigationProfileToNavigationViewPost(
    public val postString: String?,
    public val posts: Array<EatlinePosting>?,
    public val mainKey: String = "",
    public val loadType: Int = 0,
    public val currentPos: Int = 0,
    public val fromProfile: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_profile_to_navigation_view_post

    /**
     * Every field is written on each read, so a null posts array or a null postString is still
     * stored under its key as null.
     */
    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        // Stored as a Parcelable array, which compiles only because EatlinePosting is Parcelable.
        result.putParcelableArray("posts", this.posts)
        result.putString("postString", this.postString)
        result.putString("mainKey", this.mainKey)
        result.putInt("loadType", this.loadType)
        result.putInt("currentPos", this.currentPos)
        result.putBoolean("fromProfile", this.fromProfile)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionNavigationProfileToNavigationViewPost) return false
      if (postString != other.postString) return false
      if (posts != other.posts) return false
      if (mainKey != other.mainKey) return false
      if (loadType != other.loadType) return false
      if (currentPos != other.currentPos) return false
      if (fromProfile != other.fromProfile) return false
      return true
    }

    /**
     * A null postString contributes 0, and Arrays.hashCode hashes the array contents and gives 0
     * for a null array.
     */
    override fun hashCode(): Int {
      var result = postString?.hashCode() ?: 0
      result = 31 * result + Arrays.hashCode(posts)
      result = 31 * result + mainKey.hashCode()
      result = 31 * result + loadType
      result = 31 * result + currentPos
      result = 31 * result + fromProfile.hashCode()
      return result
    }

    /**
     * Arrays.toString prints each posting, or "null" when posts is null, instead of the array's
     * identity.
     */
    override fun toString(): String =
        "ActionNavigationProfileToNavigationViewPost(postString=$postString, posts=${Arrays.toString(posts)}, mainKey=$mainKey, loadType=$loadType, currentPos=$currentPos, fromProfile=$fromProfile)"
  }

  /**
   * Direction to another user's profile, carrying the user object, its JSON text and whether to
   * show the order button.
   */
  private data class ActionNavigationProfileToOtherProfileFragment(
    public val user: Friend?,
    public val userJson: String = "",
    public val showOrderButton: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_profile_to_otherProfileFragment

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        // The Friend class is checked at run time and Parcelable wins over Serializable; if Friend
        // implements neither, no "user" key is written at all. A null user is cast to a nullable
        // type and stored as null.
        if (Parcelable::class.java.isAssignableFrom(Friend::class.java)) {
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Friend::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        result.putString("userJson", this.userJson)
        result.putBoolean("showOrderButton", this.showOrderButton)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionNavigationProfileToOtherProfileFragment) return false
      if (user != other.user) return false
      if (userJson != other.userJson) return false
      if (showOrderButton != other.showOrderButton) return false
      return true
    }

    /**
     * A null user contributes 0 before the other two fields are folded in.
     */
    override fun hashCode(): Int {
      var result = user?.hashCode() ?: 0
      result = 31 * result + userJson.hashCode()
      result = 31 * result + showOrderButton.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionNavigationProfileToOtherProfileFragment(user=$user, userJson=$userJson, showOrderButton=$showOrderButton)"
  }

  /**
   * Direction to the settings screen, whose only argument is the optional user.
   */
  private data class ActionNavigationProfileToSettingFragment(
    public val user: Friend?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_profile_to_settingFragment

    /**
     * The user goes in by the same Parcelable-then-Serializable check, so the Bundle can end up
     * empty when Friend implements neither.
     */
    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Friend::class.java)) {
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Friend::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionNavigationProfileToSettingFragment) return false
      if (user != other.user) return false
      return true
    }

    /**
     * The hash is just the user's hash, or 0 for a null user.
     */
    override fun hashCode(): Int {
      var result = user?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "ActionNavigationProfileToSettingFragment(user=$user)"
  }

  /**
   * Direction to the social screen, with the user and an integer friendType that defaults to 0.
   */
  private data class ActionNavigationProfileToSocialFragment(
    public val user: Friend?,
    public val friendType: Int = 0
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_profile_to_socialFragment

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Friend::class.java)) {
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Friend::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        result.putInt("friendType", this.friendType)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionNavigationProfileToSocialFragment) return false
      if (user != other.user) return false
      if (friendType != other.friendType) return false
      return true
    }

    /**
     * For example, a null user with friendType 2 gives 31 * 0 + 2 = 2.
     */
    override fun hashCode(): Int {
      var result = user?.hashCode() ?: 0
      result = 31 * result + friendType
      return result
    }

    override fun toString(): String =
        "ActionNavigationProfileToSocialFragment(user=$user, friendType=$friendType)"
  }

  /**
   * Each factory returns the NavDirections interface, so callers never see the private classes.
   * Most defaults match the class defaults, but postString has none, so callers must pass it even
   * when it is null.
   */
  public companion object {
    public fun actionNavigationProfileToAccountPhoneFragment(isActivation: Boolean = false,
        prevID: String = "0"): NavDirections = ActionNavigationProfileToAccountPhoneFragment(isActivation, prevID)

    public fun actionNavigationProfileToNavigationViewPost(
      postString: String?,
      posts: Array<EatlinePosting>? = null,
      mainKey: String = "",
      loadType: Int = 0,
      currentPos: Int = 0,
      fromProfile: Boolean = false
    ): NavDirections = ActionNavigationProfileToNavigationViewPost(postString, posts, mainKey,
        loadType, currentPos, fromProfile)

    public fun actionNavigationProfileToOtherProfileFragment(
      user: Friend? = null,
      userJson: String = "",
      showOrderButton: Boolean = false
    ): NavDirections = ActionNavigationProfileToOtherProfileFragment(user, userJson, showOrderButton)

    /**
     * This action has no arguments, so it uses ActionOnlyNavDirections, whose arguments Bundle is
     * empty.
     */
    public fun actionNavigationProfileToProfileEditFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_profile_to_profileEditFragment)

    public fun actionNavigationProfileToSettingFragment(user: Friend? = null): NavDirections =
        ActionNavigationProfileToSettingFragment(user)

    public fun actionNavigationProfileToSocialFragment(user: Friend? = null, friendType: Int = 0):
        NavDirections = ActionNavigationProfileToSocialFragment(user, friendType)
  }
}
