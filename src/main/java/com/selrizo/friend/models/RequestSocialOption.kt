/*
 * Body of the follow, unfollow and remove-follower calls, carrying id_user.
 */
package com.selrizo.friend.models

import androidx.annotation.Keep

@Keep
class RequestSocialOption {
    var id_user: String = ""
}
