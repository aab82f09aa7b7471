/*
 * Callbacks a comment list raises for commenter taps, likes, swipes, deletion, and preparing a
 * reply or report. Reply and report pass a ReplyListener that receives the outcome.
 */
package com.selrizo.eatline.comment.interfaces

import com.selrizo.eatline.comment.models.BaseComment
import com.selrizo.eatline.interfaces.CaptionInterface

interface CommentInterface : CaptionInterface {
    fun onCommentatorClicked(comment: BaseComment)
    fun onCommentLiked(comment_type: Int, comment_id: String, is_liked: Boolean)
    fun onPrepareToReply(comment_type: Int, comment: BaseComment, mReplyListener: ReplyListener)
    fun onPrepareToReport(comment_type: Int, comment: BaseComment, mReplyListener: ReplyListener)
    fun onCommentDeleted(comment_type: Int, comment: BaseComment)
    fun onSwipeComment(swiping: Boolean)
}
