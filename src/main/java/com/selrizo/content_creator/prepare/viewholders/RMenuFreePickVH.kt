/*
 * Shows a read-only related-menu row with its name and its current price, formatted by
 * Utility.formatIDCurrency after an Rp prefix; an item that is not a RelatedMenu leaves the views
 * as they were.
 */
package com.selrizo.content_creator.prepare.viewholders

import com.selrizo.content_creator.databinding.ItemRelatedMenuFreePickBinding
import com.selrizo.content_creator.prepare.interfaces.RelatedMenuInterface
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_resto.models.RelatedMenu

class RMenuFreePickVH(
    val binding: ItemRelatedMenuFreePickBinding,
    val listener: RelatedMenuInterface?,
    val viewType: Int
) : BaseRMenuVH(binding.root) {

    override fun bind(item: BaseModel) {
        if (item is RelatedMenu) {
            binding.tvRelatedMenu.text = item.name
            binding.tvRMenuPriceCrt.text = "Rp ${Utility.formatIDCurrency(item.currentPrice)}"
        }

    }

}
