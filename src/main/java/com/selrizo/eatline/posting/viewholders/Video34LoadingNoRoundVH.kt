/*
 * Cell whose bind ignores the item and sets nothing, so its inflated layout alone decides what is
 * shown.
 */
package com.selrizo.eatline.posting.viewholders

import com.selrizo.eatline.databinding.ItemThumbnail3x4LoadingNoRoundBinding
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.viewholders.BaseVH

class Video34LoadingNoRoundVH(val binding: ItemThumbnail3x4LoadingNoRoundBinding) : BaseVH(binding.root) {
    override fun bind(item: BaseModel) {

    }
}
