/*
 * Shows the replies under one comment from a single BaseComment list that mixes three row kinds:
 * CommentLoadMore rows, HideCommentChild rows and ordinary sub comments. getItemViewType checks
 * each entry's class, onCreateViewHolder builds the matching holder, and onBindViewHolder picks
 * its branch from the holder's type. The two control rows share the item_more_sub_comment layout
 * and both report clicks to mLoadMoreListener. The mention and hashtag listeners are passed only
 * to SubCommentVH and only when it is built, so set them before the first layout.
 */
package com.selrizo.eatline.comment.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline.R
import com.selrizo.eatline.comment.interfaces.CommentInterface
import com.selrizo.eatline.comment.models.BaseComment
import com.selrizo.eatline.comment.models.CommentLoadMore
import com.selrizo.eatline.comment.models.HideCommentChild
import com.selrizo.eatline.comment.viewholders.HideCommentVH
import com.selrizo.eatline.comment.viewholders.LoadMoreCommentVH
import com.selrizo.eatline.comment.viewholders.SubCommentVH
import com.selrizo.eatline.databinding.ItemCommentSubBinding
import com.selrizo.eatline_core.interfaces.HashtagCallback
import com.selrizo.eatline_core.interfaces.SocialCallback

class SubCommentAdapter(val context: Context, val oriList: ArrayList<BaseComment>, val currentUserId: String, val mLoadMoreListener: LoadMoreListener? = null, val mCommentListener : CommentInterface? = null, val mChildListener : CommentAdapter.ChildListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onMentionListener: SocialCallback<ArrayList<String>>? = null
    var hashtagListener: HashtagCallback<String>? = null
    var isMyPost: Boolean = false

    override fun getItemCount() = oriList.size

    // View types: -2 load more row, -3 hide row, 1 sub comment
    override fun getItemViewType(position: Int) = if (oriList[position] is CommentLoadMore) -2 else if (oriList[position] is HideCommentChild) -3 else 1

    /**
     * The casts depend on the entry at this position still having the class that chose the
     * holder's view type. For example, a -2 holder is only bound to a CommentLoadMore entry.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SubCommentVH -> holder.bind(oriList[position])
            is LoadMoreCommentVH -> holder.bind(mLoadMoreListener, oriList[position] as CommentLoadMore)
            is HideCommentVH -> holder.bind(mLoadMoreListener, oriList[position] as HideCommentChild)
        }
    }

    /**
     * Any view type other than -2 or -3 falls through to SubCommentVH, which receives the child
     * listener and current user id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -2 -> LoadMoreCommentVH(LayoutInflater.from(context).inflate(R.layout.item_more_sub_comment, parent, false))
            -3 -> HideCommentVH(LayoutInflater.from(context).inflate(R.layout.item_more_sub_comment, parent, false))
            else -> SubCommentVH(context, onMentionListener, mCommentListener, ItemCommentSubBinding.inflate(LayoutInflater.from(context), parent, false),hashtagListener,mChildListener,currentUserId)
        }
    }

    /**
     * Both callbacks come from the control rows: a CommentLoadMore row or a HideCommentChild row.
     */
    interface LoadMoreListener {
        fun onLoadMoreClicked()
        fun onHideCommentClicked(reply_total : Int)
    }



}
