/*
 * Renders one reply under a parent comment. bind fills in the avatar, username, time and text,
 * with mention and hashtag handling, through the BaseCommentVH helpers. It then picks one of two
 * layouts: replies by other users get reply and report buttons wired to ChildListener, while the
 * viewer's own replies hide both buttons. Button taps pass the bound comment up, so the adapter's
 * owner decides how to reply or report.
 */
package com.selrizo.eatline.comment.viewholders

import android.content.Context
import android.view.View
import com.selrizo.eatline.comment.adapters.CommentAdapter
import com.selrizo.eatline.comment.interfaces.CommentInterface
import com.selrizo.eatline.comment.models.BaseComment
import com.selrizo.eatline.databinding.ItemCommentSubBinding
import com.selrizo.eatline_core.interfaces.HashtagCallback
import com.selrizo.eatline_core.interfaces.SocialCallback
import com.selrizo.eatline_core.models.BaseModel

class SubCommentVH(
    val context: Context,
    val onMentionListener: SocialCallback<ArrayList<String>>?,
    val mCommentListener: CommentInterface?,
    val binding: ItemCommentSubBinding,
    val hashtagListener: HashtagCallback<String>?,
    val mChildListener: CommentAdapter.ChildListener?,
    val currentUserId: String
) : BaseCommentVH(binding.root) {

    var xPosTouch = 0f
    var currentData: BaseComment? = null

    var stopTracking = true
    var cancelOffset1 = 0f
    var cancelOffset2 = 0f

    override fun bind(item: BaseModel) {
        // Items that are not BaseComment are skipped entirely, so the recycled views keep whatever
        // they last showed.
        if (item is BaseComment) {

            val vh = this
            currentData = item

            applyCommentProfile(
                binding.commentPhotoProfileSub,
                item,
                mCommentListener,
                binding.commentUsernameRef
            )

            applyContent(
                context = context,
                item = item,
                comment_content_sub = binding.commentContentSub,
                onMentionListener = onMentionListener,
                hashtagListener = hashtagListener
            )

            applyCommentInfo(
                item,
                binding.timeCommentSub,
                mCommentListener
            )



            // Both branches set visibility explicitly because holders are recycled. Without the
            // else branch, buttons left over from another user's row would stay visible on the
            // viewer's own reply.
            if (currentUserId != item.owner_id) {
                binding.apply {

                    tvActionReplySub.setOnClickListener { onReplyClick(vh, item, it) }
                    tvActionReplySub.visibility = View.VISIBLE


                    btnReportSub.setOnClickListener { onReportClick(vh, item, it) }
                    btnReportSub.visibility = View.VISIBLE

                }
            } else {
                binding.itemCommentSub.setOnTouchListener(null)
                binding.apply {
                    tvActionReplySub.visibility = View.GONE
                    btnReportSub.visibility = View.GONE

                }
            }


        }
    }

    private fun onReplyClick(vh: SubCommentVH, item: BaseModel, it: View) {
        // The cast holds because this method is only called from bind, after the BaseComment
        // check.
        vh.mChildListener?.onChildPrepareToReply(item as BaseComment)
    }

    private fun onReportClick(vh: SubCommentVH, item: BaseModel, it: View) {
        vh.mChildListener?.onChildPrepareToReport(item as BaseComment)
    }

}
