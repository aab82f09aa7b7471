/*
 * Shows a "load more replies" row under a comment: bind writes the server-side reply count into
 * the label and sends taps to the adapter's LoadMoreListener.
 */
package com.selrizo.eatline.comment.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline.R
import com.selrizo.eatline.comment.adapters.SubCommentAdapter
import com.selrizo.eatline.comment.models.CommentLoadMore

class LoadMoreCommentVH(view: View) : RecyclerView.ViewHolder(view) {



    val comment_load_more: TextView = view.findViewById<TextView>(R.id.comment_load_more)!!

    fun bind(
        mLoadMoreListener: SubCommentAdapter.LoadMoreListener?,
        data: CommentLoadMore
    ) {




        comment_load_more.apply {
            // The count goes in parentheses after the label, so an in_server of 5 gives a label
            // ending in (5).
            text = ("Lihat Balasan ("+ data.in_server + ")")
            setOnClickListener { v ->
                handleLoadMoreClick(mLoadMoreListener, v)
            }
        }

    }

    private fun handleLoadMoreClick(listener: SubCommentAdapter.LoadMoreListener?, view: View) {
        listener?.let { it.onLoadMoreClicked() }
    }



}
