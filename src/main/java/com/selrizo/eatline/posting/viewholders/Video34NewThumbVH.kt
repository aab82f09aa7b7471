/*
 * Shows a posting's thumbnail with no overlay, creator or count, and reports taps on it; items
 * that are not postings leave the cell unchanged.
 */
package com.selrizo.eatline.posting.viewholders

import com.selrizo.eatline.databinding.ItemThumbnail3x4NewBinding
import com.selrizo.eatline_core.helpers.loadImageFromUrl
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.viewholders.BaseVH

class Video34NewThumbVH(val binding: ItemThumbnail3x4NewBinding, val listener: BaseItemInterface?) : BaseVH(binding.root) {
    override fun bind(item: BaseModel) {
        if(item is EatlinePosting) {
            item.apply {
                // Unlike the other thumbnail cells, this one never checks isBlocked, and it loads
                // with the helper's default arguments.
                binding.ivVideoThumb34.loadImageFromUrl(item.video_thumbnail)
                binding.ivVideoThumb34.setOnClickListener {
                    listener?.onItemClicked(adapterPosition, item)
                }
            }
        }
    }
}
