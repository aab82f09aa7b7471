/*
 * Binds a posting into a thumbnail cell with a share button, and declares the listener interface
 * it needs, which adds onButtonClicked to BaseItemInterface's item clicks. Blocked postings get an
 * overlay and an emptied image, others get their thumbnail, and both taps are reported either way.
 */
package com.selrizo.eatline.posting.viewholders

import android.view.View
import com.bumptech.glide.Glide
import com.selrizo.eatline.databinding.ItemThumbnail3x4NftBinding
import com.selrizo.eatline_core.helpers.loadImageFromUrl
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.viewholders.BaseVH
import com.google.gson.Gson

class Video34NftThumbVH(val binding: ItemThumbnail3x4NftBinding, val listener: ItemWithButtonInterface): BaseVH(binding.root) {
    val gson: Gson = Gson()

    override fun bind(item: BaseModel) {
        if(item is EatlinePosting) {
            binding.ivInvisible.visibility = View.GONE
            item.apply {
                if(isBlocked) {
                    binding.ivInvisible.visibility = View.VISIBLE
                    // Clearing cancels any pending load, so a recycled cell cannot show the
                    // previous posting's image.
                    Glide.with(binding.ivVideoThumb34).clear(binding.ivVideoThumb34)
                } else {
                    binding.ivVideoThumb34.loadImageFromUrl(item.video_thumbnail, 180, 320)
                }

                binding.btnShare.setOnClickListener {
                    listener.onButtonClicked(item)
                }
                binding.ivVideoThumb34.setOnClickListener {
                    listener.onItemClicked(bindingAdapterPosition, item)
                }
            }
        }
    }

    /**
     * Also required by Video34NftImageThumbVH; implementers must handle both share taps and item
     * taps.
     */
    interface ItemWithButtonInterface: BaseItemInterface {
        fun onButtonClicked(item: BaseModel)
    }
}
