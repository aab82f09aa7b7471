/*
 * Bind ignores the item and changes no view, so this cell always shows its inflated layout
 * unchanged.
 */
package com.selrizo.eatline.posting.viewholders

import com.selrizo.eatline.databinding.ItemThumbnail3x4LoadingBinding
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.viewholders.BaseVH

class Video34LoadingVH(val binding: ItemThumbnail3x4LoadingBinding) : BaseVH(binding.root) {
    override fun bind(item: BaseModel) {

    }
}
