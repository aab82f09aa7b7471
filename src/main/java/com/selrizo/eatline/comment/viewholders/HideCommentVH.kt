/*
 * Binds the row that collapses a reply list: it shows a fixed label and, when tapped, passes the
 * entry's in_server count to onHideCommentClicked, which CommentVH uses to restore the load-more
 * entry.
 */
package com.selrizo.eatline.comment.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline.R
import com.selrizo.eatline.comment.adapters.SubCommentAdapter
import com.selrizo.eatline.comment.models.HideCommentChild

class HideCommentVH(view: View) : RecyclerView.ViewHolder(view) {
    val comment_load_more: TextView = view.findViewById<TextView>(R.id.comment_load_more)!!
    fun bind(mLoadMoreListener: SubCommentAdapter.LoadMoreListener?, data: HideCommentChild) {
        comment_load_more.text = "Sembunyikan balasan"
        comment_load_more.setOnClickListener {
            mLoadMoreListener?.onHideCommentClicked(data.in_server)
        }
    }
}
