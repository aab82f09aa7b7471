/*
 * Shows search-result videos as 3:4 thumbnails in a RecyclerView, backed by a mutable list that
 * the caller passes in and insertData replaces. getItemViewType chooses between a regular
 * thumbnail and a "see all" tile, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it from the entry at that position. Taps go to CallbackVideo: a regular
 * tile reports its view and entry, and the "see all" tile only signals that more videos were asked
 * for.
 */
package com.selrizo.lorneto.adapter.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline.databinding.ItemThumbnail3x4Binding
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.response.content.search.ListSearchVideo
import com.selrizo.lorneto.databinding.ItemThumbnail3x4SeeAllBinding
import com.selrizo.lorneto.load

class SearchVideoAdapter(
    val context: Context,
    val list: MutableList<ListSearchVideo>,
    private val viewType: Int,
    private val callback: CallbackVideo
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface CallbackVideo {
        fun onClickVideo(view: View,data: ListSearchVideo)
        fun onClickMoreVideo()
    }

    override fun getItemCount(): Int = list.size

    /**
     * With viewType 1 and seven entries, position 6 returns 1 and positions 0 to 5 return 0. With
     * five entries or fewer, or any other constructor viewType, every position returns 0.
     */
    override fun getItemViewType(position: Int): Int {
        // The last item becomes a "see more" tile when the list has more than five entries
        return if (viewType == 1 && itemCount == position + 1 && itemCount > 5) {
            1
        } else {
            0
        }
    }

    /**
     * Replaces the whole list in place, then reports the old range as removed and the new range as
     * inserted. Going from 8 entries to 3, for example, reports 8 removals at 0 and 3 insertions
     * at 0.
     */
    fun insertData(data: List<ListSearchVideo>) {
        val previousSize = list.size
        list.clear()
        list.addAll(data)
        // previousSize was read before clear, since list.size is zero afterwards.
        notifyItemRangeRemoved(0, previousSize)
        notifyItemRangeInserted(0, data.size)
    }

    /**
     * Both holder kinds bind list[position], so the "see all" tile shows the last entry's
     * thumbnail in place of that entry's regular tile.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchVideoMoreViewHolder) {
            holder.bindView(
                context,
                list[position],
                callback
            )
        } else if (holder is SearchVideoViewHolder) {
            holder.bindView(context, list[position], callback)
        }
    }

    /**
     * This viewType is the value returned by getItemViewType, not the constructor property of the
     * same name; any value other than 0 or 1 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val itemView = ItemThumbnail3x4Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SearchVideoViewHolder(itemView)
            }
            1 -> {
                val itemView = ItemThumbnail3x4SeeAllBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SearchVideoMoreViewHolder(itemView)
            }
            else -> throw IllegalArgumentException()
        }
    }

    class SearchVideoViewHolder(
        private val binding: ItemThumbnail3x4Binding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(context: Context, data: ListSearchVideo, callback: CallbackVideo) {
            binding.ivVideoThumb34.load(
                context,
                data.content.meta_image,
                R.drawable.ic_placeholder_video_rect
            )
            // Rebuilds the image's shape with a zero corner size on every corner, so the thumbnail
            // is drawn with square corners.
            val shapeAppearanceModel = binding.ivVideoThumb34.shapeAppearanceModel
                .toBuilder()
                .setAllCornerSizes(0f)
                .build()
            binding.ivVideoThumb34.shapeAppearanceModel = shapeAppearanceModel

            binding.tvViewCount34.text = "${data.count.view}"

            // The listener is set again on each bind, so a recycled row reports the entry it
            // currently shows.
            itemView.setOnClickListener {
                callback.onClickVideo(it,data)
            }
        }
    }

    class SearchVideoMoreViewHolder(
        private val binding: ItemThumbnail3x4SeeAllBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Loads the thumbnail with square corners as the regular holder does but sets no view
         * count; data is used only for the image.
         */
        fun bindView(context: Context, data: ListSearchVideo, callback: CallbackVideo) {
            binding.ivVideoThumb34.load(
                context,
                data.content.meta_image,
                R.drawable.ic_placeholder_video_rect
            )
            val shapeAppearanceModel = binding.ivVideoThumb34.shapeAppearanceModel
                .toBuilder()
                .setAllCornerSizes(0f)
                .build()
            binding.ivVideoThumb34.shapeAppearanceModel = shapeAppearanceModel

            itemView.setOnClickListener {
                callback.onClickMoreVideo()
            }
        }
    }


}
