/*
 * Binds the add-post tile: tapping its layoutAddPost view sends the holder's position and the
 * bound item to the listener.
 */
package com.selrizo.eatline.posting.viewholders

import com.selrizo.eatline.databinding.ItemThumbnailAddBinding
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.viewholders.BaseVH

class VideoBigAddVH(
    val binding: ItemThumbnailAddBinding,
    val listener: BaseItemInterface
) : BaseVH(binding.root) {

    override fun bind(item: BaseModel) {

        binding.layoutAddPost.setOnClickListener {
            // adapterPosition is read when the tap happens, not at bind time.
            listener.onItemClicked(adapterPosition, item)
        }
    }
}
