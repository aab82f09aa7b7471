/*
 * Binds a posting into a rounded thumbnail cell: unblocked postings show a thumbnail and formatted
 * view count, and blocked ones show only an overlay over an emptied image. The listener is
 * required here, unlike in the plain and home variants.
 */
package com.selrizo.eatline.posting.viewholders

import android.view.View
import com.bumptech.glide.Glide
import com.selrizo.eatline.databinding.ItemThumbnail3x4RoundedBinding
import com.selrizo.eatline_core.helpers.formatNumberAsReadableFormat
import com.selrizo.eatline_core.helpers.loadImageFromUrl
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.viewholders.BaseVH

class Video34RoundedThumbVH(val binding: ItemThumbnail3x4RoundedBinding, val listener: BaseItemInterface) : BaseVH(binding.root) {
    override fun bind(item: BaseModel) {
        if(item is EatlinePosting) {
            // Both the overlay and the count are hidden before branching, so a recycled cell
            // starts blank and each branch shows only its own parts.
            binding.ivInvisible.visibility = View.GONE
            binding.layoutViewCount.visibility = View.GONE
            item.apply {
                if(isBlocked) {
                    binding.ivInvisible.visibility = View.VISIBLE
                    Glide.with(binding.ivVideoThumb34).clear(binding.ivVideoThumb34)
                } else {
                    binding.layoutViewCount.visibility = View.VISIBLE
                    binding.ivVideoThumb34.loadImageFromUrl(item.video_thumbnail, 180,320)
                    binding.tvViewCount34.text = item.count_view.formatNumberAsReadableFormat()
                }
                binding.ivVideoThumb34.setOnClickListener {
                    // adapterPosition is read on tap, so it reflects the item's place at that
                    // moment.
                    listener.onItemClicked(adapterPosition, item)
                }

            }
        }
    }
}
