/*
 * Fills a home-grid thumbnail cell from a posting: a blocked posting shows only an overlay over an
 * emptied image, and any other posting shows its creator name, thumbnail and formatted view count.
 */
package com.selrizo.eatline.posting.viewholders

import android.view.View
import com.bumptech.glide.Glide
import com.selrizo.eatline.databinding.ItemThumbnail3x4HomeBinding
import com.selrizo.eatline_core.helpers.formatNumberAsReadableFormat
import com.selrizo.eatline_core.helpers.loadImageFromUrl
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.viewholders.BaseVH

class Video34HomeThumbVH(val binding: ItemThumbnail3x4HomeBinding, val listener: BaseItemInterface?) :
    BaseVH(binding.root) {
    override fun bind(item: BaseModel) {
        if(item is EatlinePosting) {
            // Every optional part is hidden first, so a recycled cell never keeps the previous
            // posting's layout; only the unblocked branch shows the creator and top layouts again.
            binding.ivInvisible.visibility = View.GONE
            binding.layoutCreator.visibility = View.GONE
            binding.layoutTop.visibility = View.GONE
            item.apply {
                if(item.isBlocked) {
                    binding.ivInvisible.visibility = View.VISIBLE
                    // Cancels any pending load and empties the view, so an older thumbnail cannot
                    // appear.
                    Glide.with(binding.ivVideoThumb34).clear(binding.ivVideoThumb34)
                } else {
                    binding.layoutCreator.visibility = View.VISIBLE
                    binding.tvCreatorName.text = item.creator_name.trim()
                    binding.ivVideoThumb34.loadImageFromUrl(item.video_thumbnail, 180,320)
                    binding.layoutTop.visibility = View.VISIBLE
                    binding.tvViewCount34.text = item.count_view.formatNumberAsReadableFormat()
                }
                binding.ivVideoThumb34.setOnClickListener {
                    // The position is read at tap time, so it stays current if items shift.
                    listener?.onItemClicked(bindingAdapterPosition, item)
                }

            }
        }
    }
}
