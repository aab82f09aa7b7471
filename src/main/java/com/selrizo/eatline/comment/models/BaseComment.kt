/*
 * Holds the fields shared by every comment kind, and Comment, CommentLoadMore and HideCommentChild
 * extend it. @Keep keeps the class from being removed or renamed by shrinking. Every field starts
 * with a non-null default, so readers never check for null.
 */
package com.selrizo.eatline.comment.models

import androidx.annotation.Keep
import com.selrizo.eatline_core.models.BaseModel

@Keep
open class BaseComment : BaseModel() {
    var id_parent: String = ""
    var id_post: String = ""
    var time: Long = 0
    var content: String = ""
    var attachment: String = ""
    /**
     * The default 0 equals TYPE_TEXT, so a comment with no attachment_type set counts as text.
     */
    var attachment_type: Int = 0
    var attachment_extension: String = ""
    var attachment_mime_type: String = ""
    var attachment_size: Long = 0
    var owner_id: String = ""
    var owner_photo: String = ""
    var owner_username: String = ""
    var owner_name: String = ""
    var owner_level: String = "newbie"
    var owner_verified: Boolean = false
    var is_post_owner: Boolean = false
    var owner_type: Int = 2
    var mentions: ArrayList<String> = ArrayList()
    var like_total: Int = 0
    var is_reported: Boolean = false
    var is_liked: Boolean = false


    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
        const val TYPE_STICKER = 2
        const val LIMIT = 10
    }
}
