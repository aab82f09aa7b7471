/*
 * A top-level comment that also carries its reply count and its loaded replies.
 */
package com.selrizo.eatline.comment.models

import androidx.annotation.Keep

@Keep
open class Comment : BaseComment() {
    var reply_total: Int = 0
    var sub_comments: ArrayList<BaseComment> = ArrayList()
}
