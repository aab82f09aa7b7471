/*
 * Holds the big-thumbnail loading placeholder and binds no data to it.
 */
package com.selrizo.eatline.posting.viewholders

import com.selrizo.eatline.databinding.ItemThumbnailBigLoadingBinding
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.viewholders.BaseVH

class VideoBigLoadingVH(
    val binding: ItemThumbnailBigLoadingBinding
) : BaseVH(binding.root) {

    /**
     * Left empty because the layout takes nothing from the item.
     */
    override fun bind(item: BaseModel) {
    }
}
