/*
 * The body sent by sendSubComment: parent id_comment, text and mentions.
 */
package com.selrizo.eatline.comment.models

import androidx.annotation.Keep

@Keep
class SubCommentRequest {
    var id_comment = ""
    var description = ""
    var mention: ArrayList<String> = ArrayList()
}
