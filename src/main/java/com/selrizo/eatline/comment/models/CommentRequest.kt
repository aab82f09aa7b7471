/*
 * The body sent by sendComment: target id_eatline, text and mentions.
 */
package com.selrizo.eatline.comment.models

import androidx.annotation.Keep

@Keep
class CommentRequest {
    var id_eatline = ""
    var description = ""
    var mention: ArrayList<String> = ArrayList()
}
