/*
 * Shared binding helpers for comment rows: subclasses call them while binding to fill a row's
 * time, avatar and name, rich text body and delete control from one BaseComment. Each helper
 * writes only to the views passed in and sends taps to the optional CommentInterface, so a null
 * listener leaves taps with no effect. Listeners are set again on every call, which matters
 * because RecyclerView reuses the same views for different comments.
 */
package com.selrizo.eatline.comment.viewholders

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.selrizo.eatline.R
import com.selrizo.eatline.comment.interfaces.CommentInterface
import com.selrizo.eatline.comment.models.BaseComment
import com.selrizo.eatline_core.helpers.DateConverter
import com.selrizo.eatline_core.helpers.Spanner
import com.selrizo.eatline_core.interfaces.HashtagCallback
import com.selrizo.eatline_core.interfaces.SocialCallback
import com.selrizo.eatline_core.viewholders.BaseVH
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import java.util.Date
import timber.log.Timber

abstract class BaseCommentVH(mainView: View) : BaseVH(mainView) {
    fun applyCommentInfo(
        item: BaseComment,
        time_comment: TextView,
        mCommentListener: CommentInterface?
    ) {
        // Every ".0" substring is removed from the formatted date string, wherever it occurs, not
        // only at the end.
        time_comment.text =
            DateConverter.chatFormattedDate2(Date(item.time)).replace(".0", "")
    }

    fun applyCommentProfile(
        comment_photo_profile_sub: ShapeableImageView,
        item: BaseComment,
        mCommentListener: CommentInterface?,
        comment_profile_username_sub: TextView
    ) {
        // The avatar is loaded at 100 by 100 pixels and cropped to a circle; the person icon shows
        // while it loads and when the load fails.
        Glide.with(comment_photo_profile_sub)
            .load(item.owner_photo)
            .apply(
                RequestOptions.overrideOf(100, 100).circleCrop()
                    .placeholder(R.drawable.ic_round_person_24)
                    .error(R.drawable.ic_round_person_24)
            )
            .into(comment_photo_profile_sub)
        comment_photo_profile_sub.setOnClickListener {
            mCommentListener?.onCommentatorClicked(
                item
            )
        }
        // Owners with owner_type 2 are shown by @username; every other type is shown by display
        // name.
        comment_profile_username_sub.text =
            if (item.owner_type == 2) "@${item.owner_username}" else item.owner_name
        // A quick press-and-release on the username counts as a tap on the commenter
        var clickTime = 0L
        // A new clickTime is captured on each call, so each bound row times its own press.
        // Returning true for every action consumes the whole gesture on the name, so only a
        // release under 300 ms after the press fires the callback: down at 1000 and up at 1250
        // fires, but up at 1300 does not.
        comment_profile_username_sub.setOnTouchListener { view: View?, motionEvent: MotionEvent? ->
            when (motionEvent!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    Timber.e("namanya down")
                    clickTime = System.currentTimeMillis()
                    true
                }
                MotionEvent.ACTION_UP -> {
                    Timber.e("namanya up")
                    if ((System.currentTimeMillis() - clickTime) < 300) {
                        Timber.e("namanya terklik")
                        mCommentListener?.onCommentatorClicked(item)
                    }
                    true
                }
                else -> {
                    Timber.e("namanya lain-lain")
                    true
                }
            }
        }
    }

    fun applyContent(
        context: Context,
        item: BaseComment,
        comment_content_sub: TextView,
        onMentionListener: SocialCallback<java.util.ArrayList<String>>?,
        hashtagListener: HashtagCallback<String>?
    ) {
        // The lambda, when Spanner invokes it, replaces the text with the spanSosmedText rendering
        // of the same content, using the same mention, hashtag and color arguments.
        comment_content_sub.text = Spanner.spanCutText(
            item.content,
            100,
            {
                comment_content_sub.text = Spanner.spanSosmedText(
                    item.content,
                    onMentionListener,
                    comment_content_sub.context,
                    item.mentions,
                    hashtagListener,
                    R.color.b_100
                )
            },
            onMentionListener,
            context,
            item.mentions,
            hashtagListener,
            R.color.b_100
        )
        // LinkMovementMethod lets clickable spans in the text receive taps.
        comment_content_sub.movementMethod = LinkMovementMethod.getInstance()
    }

    fun applyDeleteButton(
        isMyPost: Boolean,
        currentUserId: String,
        item: BaseComment,
        delete_comment_sub: TextView,
        comment_type: Int,
        mCommentListener: CommentInterface?
    ) {
        // The delete control appears when the viewer owns the post or wrote the comment;
        // comment_type is passed unchanged to onCommentDeleted.
        if (isMyPost || item.owner_id == currentUserId) {
            delete_comment_sub.visibility = View.VISIBLE
            delete_comment_sub.setOnClickListener {
                mCommentListener?.onCommentDeleted(
                    comment_type,
                    item
                )
            }
        } else {
            delete_comment_sub.visibility = View.GONE
            // Clearing the listener stops a recycled row from deleting the comment it showed
            // earlier.
            delete_comment_sub.setOnClickListener(null)
        }
    }
}
