/*
 * Cell whose whole root view is clickable, reporting whatever item it was bound with, of any model
 * type, to the optional listener.
 */
package com.selrizo.eatline.posting.viewholders

import com.selrizo.eatline.databinding.ItemThumbnail3x4MoreBinding
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.viewholders.BaseVH

class Video34MoreVH(val binding: ItemThumbnail3x4MoreBinding, val listener: BaseItemInterface?): BaseVH(binding.root) {
    override fun bind(item: BaseModel) {
        binding.root.setOnClickListener {
            // Nothing happens on tap when no listener was given.
            listener?.onItemClicked(bindingAdapterPosition, item)
        }
    }
}
