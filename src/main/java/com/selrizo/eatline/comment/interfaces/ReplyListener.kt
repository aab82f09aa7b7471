/*
 * Reports a reply's outcome, and on success returns the resulting comment.
 */
package com.selrizo.eatline.comment.interfaces

import com.selrizo.eatline.comment.models.BaseComment

interface ReplyListener {
    fun onReplyFailed()
    fun onReplySuccessful(comment: BaseComment)
}
