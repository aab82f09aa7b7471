/*
 * Shows top-level comments in a RecyclerView, where a null entry in oriList becomes a loading row
 * drawn by ProgressVH and every other entry becomes a CommentVH row. getItemViewType turns each
 * entry into view type 0 or 1, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * hands the entry to that holder's bind. isMyPost and the mention and hashtag listeners are read
 * only when a CommentVH is created, so set them before the list is first laid out.
 */
package com.selrizo.eatline.comment.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline.comment.interfaces.CommentInterface
import com.selrizo.eatline.comment.models.BaseComment
import com.selrizo.eatline.comment.models.Comment
import com.selrizo.eatline.comment.viewholders.CommentVH
import com.selrizo.eatline.comment.viewmodels.CommentVM
import com.selrizo.eatline.databinding.ItemCommentBinding
import com.selrizo.eatline_core.databinding.ItemLoadingBinding
import com.selrizo.eatline_core.interfaces.HashtagCallback
import com.selrizo.eatline_core.interfaces.SocialCallback
import com.selrizo.eatline_core.viewholders.BaseVH
import com.selrizo.eatline_core.viewholders.ProgressVH

class CommentAdapter(
    val context: Context,
    val currentUserId: String,
    val oriList: ArrayList<Comment>,
    val mLoadMoreListener: LoadMoreListener? = null,
    val mCommentListener: CommentInterface? = null
) : RecyclerView.Adapter<BaseVH>() {

    /**
     * Copied into each CommentVH when it is created, so changing it later does not affect holders
     * that already exist.
     */
    var isMyPost: Boolean = false

    var onMentionListener: SocialCallback<ArrayList<String>>? = null
    var hashtagListener: HashtagCallback<String>? = null

    override fun getItemCount() = oriList.size

    // A null entry stands for the loading row (view type 0)
    override fun getItemViewType(position: Int) = if (oriList[position] == null) 0 else 1

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        // Loading rows hold null, so they are bound with an empty Comment to keep bind's argument
        // non-null.
        val m = oriList[position] ?: Comment()
        holder.bind(m)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        return when (viewType) {
            0 -> ProgressVH(
                ItemLoadingBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
            else -> CommentVH(
                context,
                isMyPost,
                currentUserId,
                onMentionListener,
                mLoadMoreListener,
                mCommentListener,
                hashtagListener,
                ItemCommentBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }
    }

    /**
     * The holder supplies the clicked comment, its adapter position and a
     * CommentVM.MoreSubCommentListener with each click.
     */
    interface LoadMoreListener {
        fun onLoadMoreClicked(item: Comment, position: Int, mMoreSubCommentListener: CommentVM.MoreSubCommentListener)
    }

    /**
     * Not used in this adapter; SubCommentAdapter takes it and passes it into each SubCommentVH.
     */
    interface ChildListener {
        fun onChildPrepareToReply(item: BaseComment)
        fun onChildPrepareToReport(item: BaseComment)
    }
}
