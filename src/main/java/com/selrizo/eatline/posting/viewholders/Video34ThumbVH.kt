/*
 * Binds a posting into a thumbnail cell whose count label shows either the formatted view count or
 * the word Pending, chosen by post type and approval. Blocked postings show only an overlay over
 * an emptied image, and taps go to an optional listener.
 */
package com.selrizo.eatline.posting.viewholders

import android.view.View
import com.bumptech.glide.Glide
import com.selrizo.eatline.databinding.ItemThumbnail3x4Binding
import com.selrizo.eatline_core.helpers.formatNumberAsReadableFormat
import com.selrizo.eatline_core.helpers.loadImageFromUrl
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.viewholders.BaseVH

class Video34ThumbVH(val binding: ItemThumbnail3x4Binding, val listener: BaseItemInterface?) : BaseVH(binding.root) {
    override fun bind(item: BaseModel) {
        if(item is EatlinePosting) {
            binding.ivInvisible.visibility = View.GONE
            // Hidden before branching, so a recycled cell starts from a blank state.
            binding.layoutViewCount.visibility = View.GONE
            item.apply {
                if(isBlocked) {
                    binding.ivInvisible.visibility = View.VISIBLE
                    Glide.with(binding.ivVideoThumb34).clear(binding.ivVideoThumb34)
                } else {
                    binding.layoutViewCount.visibility = View.VISIBLE
                    binding.ivVideoThumb34.loadImageFromUrl(item.video_thumbnail)
                    // For example, flag_post 3 unapproved shows Pending, flag_post 3 approved
                    // shows the count, and flag_post 0 or 5 shows the count whatever approved is.
                    when(flag_post) {
                        1,2,3,4 -> {
                            // These post types show their view count only once approved
                            if(approved) {
                                binding.tvViewCount34.text = item.count_view.formatNumberAsReadableFormat()
                            } else {
                                binding.tvViewCount34.text = "Pending"
                            }

                        }
                        else -> {
                            binding.tvViewCount34.text = item.count_view.formatNumberAsReadableFormat()
                        }
                    }
                }
                binding.ivVideoThumb34.setOnClickListener {
                    // With no listener, a tap does nothing.
                    listener?.onItemClicked(adapterPosition, item)
                }

            }
        }
    }
}
