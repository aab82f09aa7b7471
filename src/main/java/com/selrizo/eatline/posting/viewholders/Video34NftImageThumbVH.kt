/*
 * Binds a posting into a thumbnail cell with a share button, using
 * Video34NftThumbVH.ItemWithButtonInterface: the share button goes to onButtonClicked and the
 * image to onItemClicked. Blocked postings show an overlay over an emptied image.
 */
package com.selrizo.eatline.posting.viewholders

import android.view.View
import com.bumptech.glide.Glide
import com.selrizo.eatline.databinding.ItemThumbnail3x4NftImageBinding
import com.selrizo.eatline_core.helpers.loadImageFromUrl
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.viewholders.BaseVH
import com.google.gson.Gson

class Video34NftImageThumbVH(val binding: ItemThumbnail3x4NftImageBinding, val listener: Video34NftThumbVH.ItemWithButtonInterface): BaseVH(binding.root) {
    val gson: Gson = Gson()

    override fun bind(item: BaseModel) {
        if(item is EatlinePosting) {
            // The overlay is reset first because the cell is recycled; only a blocked posting
            // turns it back on.
            binding.ivInvisible.visibility = View.GONE
            item.apply {
                if(isBlocked) {
                    binding.ivInvisible.visibility = View.VISIBLE
                    Glide.with(binding.ivVideoThumb34).clear(binding.ivVideoThumb34)
                } else {
                    binding.ivVideoThumb34.loadImageFromUrl(item.video_thumbnail, 180, 320)
                }

                binding.btnShare.setOnClickListener {
                    // Both click listeners are also set for blocked postings.
                    listener.onButtonClicked(item)
                }
                binding.ivVideoThumb34.setOnClickListener {
                    listener.onItemClicked(bindingAdapterPosition, item)
                }
            }
        }
    }
}
