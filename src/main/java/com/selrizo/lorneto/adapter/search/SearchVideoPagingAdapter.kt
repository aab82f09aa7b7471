/*
 * Feeds paged search-result videos into a RecyclerView through PagingDataAdapter, reusing the
 * holders and tap callback of SearchVideoAdapter. When the constructor viewType is 1 and at least
 * one item is loaded, getItemCount reports one extra slot at the end. getItemViewType marks that
 * slot as the "see all" tile, and onBindViewHolder fills it from the item just before it. Row
 * changes are worked out by SearchVideoDiffCallback.
 */
package com.selrizo.lorneto.adapter.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline.databinding.ItemThumbnail3x4Binding
import com.selrizo.lorneto.core.data.response.content.search.ListSearchVideo
import com.selrizo.lorneto.databinding.ItemThumbnail3x4SeeAllBinding

class SearchVideoPagingAdapter(
    val context: Context,
    private val viewType: Int,
    private val callback: SearchVideoAdapter.CallbackVideo
) : PagingDataAdapter<ListSearchVideo, RecyclerView.ViewHolder>(
    SearchVideoDiffCallback()
) {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val videoAll = 0
        const val moreVideo = 1
    }

    override fun getItemViewType(position: Int): Int {
        // itemCount here is the padded count, so itemCount - 1 is the extra slot. For example, 10
        // loaded items make position 10 the moreVideo tile.
        return if (viewType == 1 && itemCount - 1 == position && super.getItemCount() > 0) {
            moreVideo
        } else {
            videoAll
        }
    }

    /**
     * With 10 loaded items and viewType 1 this returns 11. With no items it stays 0, so an empty
     * result shows no "see all" tile.
     */
    override fun getItemCount(): Int {
        val count = super.getItemCount()
        return if (viewType == 1 && count > 0) count + 1 else count
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchVideoAdapter.SearchVideoMoreViewHolder) {
            // The extra slot has no item of its own, so it binds the item at position - 1, which
            // is getItem(9) in the 10-item example. A null item, one not yet loaded, leaves the
            // holder unbound.
            getItem(position - 1)?.let {
                holder.bindView(
                    context,
                    it,
                    callback
                )
            }
        } else if (holder is SearchVideoAdapter.SearchVideoViewHolder) {
            getItem(position)?.let {
                holder.bindView(context, it, callback)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            videoAll -> {
                val itemView = ItemThumbnail3x4Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SearchVideoAdapter.SearchVideoViewHolder(itemView)
            }

            moreVideo -> {
                val itemView = ItemThumbnail3x4SeeAllBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SearchVideoAdapter.SearchVideoMoreViewHolder(itemView)
            }

            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Items count as the same when their ids match and as unchanged when == holds between them, so
     * the paging diff can move and update single rows.
     */
    class SearchVideoDiffCallback : DiffUtil.ItemCallback<ListSearchVideo>() {
        override fun areItemsTheSame(
            oldItem: ListSearchVideo,
            newItem: ListSearchVideo
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ListSearchVideo,
            newItem: ListSearchVideo
        ): Boolean {
            return oldItem == newItem
        }
    }
}
