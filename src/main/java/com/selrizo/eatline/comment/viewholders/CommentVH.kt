/*
 * Binds a top-level Comment row and manages its nested list of replies. bind fills the shared
 * header and body through BaseCommentVH, wires reply and report to CommentInterface with level 1,
 * and resets the lazily built SubCommentAdapter so it holds at most a load-more entry. As listener
 * for that adapter, this holder handles child reply and report with level 2, collapsing, and
 * paging: onLoadMoreClicked fetches through CommentAdapter.LoadMoreListener and rebuilds the reply
 * list. currentData is set in bind, and every callback that reads it does nothing until the first
 * bind.
 */
package com.selrizo.eatline.comment.viewholders

import android.content.Context
import android.view.View
import com.selrizo.eatline.comment.adapters.CommentAdapter
import com.selrizo.eatline.comment.adapters.SubCommentAdapter
import com.selrizo.eatline.comment.interfaces.CommentInterface
import com.selrizo.eatline.comment.interfaces.ReplyListener
import com.selrizo.eatline.comment.models.BaseComment
import com.selrizo.eatline.comment.models.Comment
import com.selrizo.eatline.comment.models.CommentLoadMore
import com.selrizo.eatline.comment.models.HideCommentChild
import com.selrizo.eatline.comment.viewmodels.CommentVM
import com.selrizo.eatline.databinding.ItemCommentBinding
import com.selrizo.eatline_core.interfaces.HashtagCallback
import com.selrizo.eatline_core.interfaces.SocialCallback
import com.selrizo.eatline_core.models.BaseModel
import timber.log.Timber

class CommentVH(
    val context: Context,
    val isMyPost: Boolean,
    val currentUserId: String,
    val onMentionListener: SocialCallback<ArrayList<String>>?,
    val mLoadMoreListener: CommentAdapter.LoadMoreListener?,
    val mCommentListener: CommentInterface?,
    val hashtagListener: HashtagCallback<String>?,
    val binding: ItemCommentBinding
) : BaseCommentVH(
    binding.root
), SubCommentAdapter.LoadMoreListener, CommentAdapter.ChildListener {
    var xPosTouch = 0F
    var cancelOffset1 = 0F
    var cancelOffset2 = 0F
    var currentData: Comment? = null
    var stopTracking = true
    /**
     * Built once per holder on first use and reused across binds, which is why bind must reset its
     * list each time.
     */
    val repliesAdapter by lazy {
        SubCommentAdapter(
            context,
            arrayListOf(),
            currentUserId,
            this,
            mCommentListener,
            this
        ).also {
            it.onMentionListener = onMentionListener
            it.isMyPost = isMyPost
        }
    }

    /**
     * One shared instance per holder, so oriList.remove(loadMore) during paging removes the same
     * entry that bind or collapsing added.
     */
    val loadMore by lazy {
        CommentLoadMore()
    }
    val hideCommentChild by lazy {
        HideCommentChild()
    }

    /**
     * Items that are not a Comment leave the row untouched.
     */
    override fun bind(item: BaseModel) {
        if (item is Comment) {
            currentData = item
            val comment = item
            Timber.e(comment.mentions.toString())
            applyCommentProfile(
                binding.commentPhotoProfile,
                item,
                mCommentListener,
                binding.commentProfileUsername
            )
            applyContent(context, item, binding.commentContent, onMentionListener, hashtagListener)
            applyCommentInfo(item, binding.timeComment, mCommentListener)

            binding.tvActionReply.setOnClickListener {
                // Level 1 is used for this row and level 2 for replies that come from the child
                // list; a successful reply is inserted at the top of the reply list.
                mCommentListener?.onPrepareToReply(
                    1,
                    item,
                    object : ReplyListener {
                        override fun onReplySuccessful(comment: BaseComment) {
                            repliesAdapter.oriList.add(
                                0,
                                comment
                            )
                            repliesAdapter.notifyItemInserted(0)
                        }

                        override fun onReplyFailed() {

                        }
                    })
            }
            binding.tvActionReply.visibility = View.VISIBLE

            // Report is offered only on other users' comments; the GONE branch is needed because a
            // recycled row may have shown the button for someone else's comment.
            if (currentUserId != comment.owner_id) {
                binding.btnReport.setOnClickListener {
                    mCommentListener?.onPrepareToReport(
                        1,
                        item,
                        object : ReplyListener {
                            override fun onReplySuccessful(comment: BaseComment) {
                            }

                            override fun onReplyFailed() {

                            }
                        }
                    )
                }
                binding.btnReport.visibility = View.VISIBLE
            } else {
                binding.btnReport.visibility = View.GONE
            }

            binding.rvSubComments.adapter = repliesAdapter
            // The reply list is rebuilt from scratch on every bind so replies loaded for the
            // previous comment do not stay visible. With reply_total 0 it is left empty; otherwise
            // it holds just the load-more entry carrying that count.
            repliesAdapter.oriList.clear()
            if (comment.reply_total > 0) {
                repliesAdapter.oriList.add(loadMore.also { it.in_server = comment.reply_total })
            }
            repliesAdapter.notifyDataSetChanged()
        }
    }

    override fun onChildPrepareToReply(item: BaseComment) {
        // The parent's id_post is stamped on the new reply before it goes to the top of the list,
        // and the list scrolls there so the reply is visible.
        currentData?.let { parent ->
            mCommentListener?.onPrepareToReply(2,
                item,
                object : ReplyListener {
                    override fun onReplySuccessful(comment: BaseComment) {
                        repliesAdapter.oriList.add(
                            0,
                            comment.also { it.id_post = parent.id_post }
                        )
                        repliesAdapter.notifyItemInserted(0)
                        binding.rvSubComments.smoothScrollToPosition(0)
                    }

                    override fun onReplyFailed() {

                    }
                }
            )
        }
    }

    override fun onChildPrepareToReport(item: BaseComment) {
        currentData?.let {
            // Reports from the child list use level 2, and their result is ignored.
            mCommentListener?.onPrepareToReport(2,
                item,
                object : ReplyListener {
                    override fun onReplySuccessful(comment: BaseComment) {
                    }

                    override fun onReplyFailed() {

                    }
                }
            )
        }
    }

    override fun onHideCommentClicked(reply_total: Int) {
        // Collapsing drops every loaded reply and shows only the load-more entry, carrying the
        // count from the hide entry.
        repliesAdapter.oriList.clear()
        repliesAdapter.oriList.add(loadMore.also {
            it.in_server = reply_total
        })
        repliesAdapter.notifyDataSetChanged()
    }

    override fun onLoadMoreClicked() {
        // The parent comment and adapterPosition go to the load-more listener, which answers
        // through onSubCommentLoaded.
        currentData?.let { data ->
            mLoadMoreListener?.onLoadMoreClicked(
                data,
                adapterPosition,
                object : CommentVM.MoreSubCommentListener {
                    override fun onSubCommentLoaded(list: ArrayList<BaseComment>) {
                        // The load-more entry is removed before merging so it is not kept among
                        // the replies and can be added again at the end.
                        repliesAdapter.oriList.remove(loadMore)
                        val currentList: MutableList<BaseComment> =
                            repliesAdapter.oriList.toMutableList()
                        currentList.addAll(list)
                        // Keep only the first reply for each server id
                        val set = HashSet<Any?>()
                        val newList = ArrayList<BaseComment>()
                        // For example, shown [A(1), B(2)] plus loaded [B(2), C(3)] gives [A, B,
                        // C].
                        for (element in currentList) {
                            if (set.add(element.serverId)) {
                                newList.add(element)
                            }
                        }
                        repliesAdapter.oriList.clear()
                        repliesAdapter.oriList.addAll(newList)
                        // A full page of 10 means more replies may remain on the server
                        if (list.size == 10) {
                            // The remaining count is reply_total minus the replies now shown: with
                            // reply_total 25 and 10 shown, the entry carries 15.
                            val reply = data.reply_total - repliesAdapter.oriList.size
                            repliesAdapter.oriList.add(loadMore.also {
                                it.in_server =
                                    reply
                            })
                        } else {
                            // A short page ends paging, so the last entry becomes the hide entry
                            // carrying the full reply_total, which onHideCommentClicked turns back
                            // into the load-more entry.
                            repliesAdapter.oriList.add(hideCommentChild.also {
                                it.in_server = data.reply_total
                            })
                        }
                        repliesAdapter.notifyDataSetChanged()
                    }

                })
        }
    }
}
