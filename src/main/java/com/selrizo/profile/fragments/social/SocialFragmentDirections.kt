/*
 * Builds the navigation step from the social screen to another user's profile. The companion
 * factory wraps a Friend, a JSON string and an order-button flag in a private data class. That
 * class names the action through actionId and packs the three values into a Bundle under "user",
 * "userJson" and "showOrderButton". The private constructor means the class is used only through
 * its companion.
 */
package com.selrizo.profile.fragments.social

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrizo.friend.models.Friend
import com.selrizo.profile.R
import java.io.Serializable

class SocialFragmentDirections private constructor() {
  private data class ActionSocialFragmentToOtherProfileFragment(
    val user: Friend? = null,
    val userJson: String = "",
    val showOrderButton: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_socialFragment_to_otherProfileFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same Parcelable-first rule as the arguments class; if Friend implements neither
        // interface, the bundle has no "user" key.
        if (Parcelable::class.java.isAssignableFrom(Friend::class.java)) {
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Friend::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        // Both values are always written, as "" and false when the caller omits them.
        result.putString("userJson", this.userJson)
        result.putBoolean("showOrderButton", this.showOrderButton)
        return result
      }
  }

  companion object {
    fun actionSocialFragmentToOtherProfileFragment(
      user: Friend? = null,
      userJson: String = "",
      showOrderButton: Boolean = false
    ): NavDirections = ActionSocialFragmentToOtherProfileFragment(user, userJson, showOrderButton)
  }
}
