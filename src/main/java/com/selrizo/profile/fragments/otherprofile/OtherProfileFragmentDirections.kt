/*
 * Builds NavDirections for the two actions that leave the other-profile fragment. Each one pairs a
 * fixed action id with an argument Bundle, which is rebuilt every time arguments is read. The
 * outer class cannot be instantiated. Callers use the companion factory functions, which supply
 * the defaults and return the private data classes typed only as NavDirections.
 */
package com.selrizo.profile.fragments.otherprofile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.friend.models.Friend
import com.selrizo.profile.R
import java.io.Serializable

class OtherProfileFragmentDirections private constructor() {
    private data class ActionOtherProfileFragmentToNavigationViewPost(
        val postString: String?,
        val posts: Array<EatlinePosting>?,
        val mainKey: String,
        val loadType: Int,
        val currentPos :Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_otherProfileFragment_to_navigation_view_post

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // posts goes in as a Parcelable array, so the receiving side must read it the same
                // way; a null array is stored as a null entry.
                result.putParcelableArray("posts", this.posts)
                result.putString("postString", this.postString)
                result.putString("mainKey", this.mainKey)
                result.putInt("loadType", this.loadType)
                result.putInt("currentPos", this.currentPos)
                return result
            }
    }

    private data class ActionOtherProfileFragmentToSocialFragment(
        val user: Friend?,
        val friendType: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_otherProfileFragment_to_socialFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // This uses the same runtime check as the fragment arguments: Parcelable wins, and
                // a Friend implementing neither interface leaves user out of the bundle.
                if (Parcelable::class.java.isAssignableFrom(Friend::class.java)) {
                    result.putParcelable("user", this.user as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Friend::class.java)) {
                    result.putSerializable("user", this.user as Serializable?)
                }
                result.putInt("friendType", this.friendType)
                return result
            }
    }

    companion object {
        /**
         * Only postString has no default, so callers must always pass it, even as null.
         */
        fun actionOtherProfileFragmentToNavigationViewPost(
            postString: String?,
            posts: Array<EatlinePosting>? = null,
            mainKey: String = "",
            loadType: Int = 0,
            currentPos:Int=0
        ): NavDirections = ActionOtherProfileFragmentToNavigationViewPost(postString, posts, mainKey, loadType, currentPos)

        fun actionOtherProfileFragmentToSocialFragment(user: Friend? = null, friendType:
        Int = 0): NavDirections = ActionOtherProfileFragmentToSocialFragment(user, friendType)
    }
}
