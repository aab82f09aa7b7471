/*
 * Binds a posting's big video thumbnail, showing either a blocked overlay or the thumbnail image
 * with a readable view count. Taps on the thumbnail go to the listener with the holder's position.
 */
package com.selrizo.eatline.posting.viewholders

import android.view.View
import com.bumptech.glide.Glide
import com.selrizo.eatline.databinding.ItemThumbnailBigBinding
import com.selrizo.eatline_core.helpers.formatNumberAsReadableFormat
import com.selrizo.eatline_core.helpers.loadImageFromUrl
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.viewholders.BaseVH

class VideoBigThumbVH(
    val binding: ItemThumbnailBigBinding,
    val listener: BaseItemInterface
) : BaseVH(binding.root) {

    override fun bind(item: BaseModel) {
        // Items of any other type leave the views as they were.
        if (item is EatlinePosting) {
            // Both overlays are hidden first so that a view bound before keeps neither, and each
            // branch then shows only its own.
            binding.ivInvisible.visibility = View.GONE
            binding.layoutViewCount.visibility = View.GONE

            if (item.isBlocked) {

                binding.ivInvisible.visibility = View.VISIBLE
                // Glide clear cancels any pending load and empties the view, so no earlier
                // thumbnail shows under the blocked overlay.
                Glide.with(binding.ivVideoThumb).clear(binding.ivVideoThumb)
            } else {
                //variable supaya misah dari yg blocked, jd kalo yg blocked ga kena bbrp code dibawah ini
                binding.layoutViewCount.visibility = View.VISIBLE

                binding.ivVideoThumb.loadImageFromUrl(
                    item.video_thumbnail,
                    180,
                    320
                )
                binding.tvViewCount.text = item.count_view.formatNumberAsReadableFormat()
            }

            // Set for blocked postings too, so they stay clickable.
            binding.ivVideoThumb.setOnClickListener {
                listener.onItemClicked(adapterPosition, item)
            }
        }
    }
}
