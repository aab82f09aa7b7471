/*
 * Callbacks that a friend list item raises to follow, unfollow or remove a follower, passing its
 * adapter position and the Friend.
 */
package com.selrizo.friend.interfaces

import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.friend.models.Friend

interface FriendSocialInterface : BaseItemInterface {
    fun follow(position: Int, item: Friend)
    fun unfollow(position: Int, item: Friend)
    fun removeFollower(position: Int, item: Friend)
}
