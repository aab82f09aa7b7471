/*
 * Binds a display-only related-menu row showing its name, its current price, an original price
 * that is visible only when strikePrice is above zero, and a rounded photo that is loaded directly
 * rather than through applyData.
 */
package com.selrizo.content_creator.prepare.viewholders

import androidx.core.view.isVisible
import com.selrizo.content_creator.R
import com.selrizo.content_creator.databinding.ItemRelatedMenuBinding
import com.selrizo.content_creator.prepare.interfaces.RelatedMenuInterface
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_resto.models.RelatedMenu
import com.selrizo.lorneto.core.data.extensions.UIExtensions.loadRounded
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.utils.toJson

class RMenuVH(
    val binding: ItemRelatedMenuBinding,
    val listener: RelatedMenuInterface?,
    val viewType: Int,
    val merchantNoApp: Boolean
) : BaseRMenuVH(binding.root) {

    override fun bind(item: BaseModel) {
        if (item is RelatedMenu) {
            // Logs the whole item as JSON through logError on every bind.
            logError(this, "Item RPick ${item.toJson()}")
            binding.sivMenuPhoto.isVisible = true
            binding.tvRelatedMenu.text = item.name
            binding.tvRelatedMenuPrice.text =
                "Rp ${Utility.formatIDCurrency(item.currentPrice)}"
            binding.tvRelatedMenuPriceStrike.text =
                "Rp ${Utility.formatIDCurrency(item.oriPrice)}"
            // The text always comes from oriPrice, while visibility depends only on strikePrice;
            // for example, strikePrice 0.0 hides the line whatever oriPrice holds.
            binding.tvRelatedMenuPriceStrike.isVisible = item.strikePrice > 0.0
            // The photo value is loaded whatever serverId holds, with 12 and ic_related_menu
            // passed to loadRounded.
            binding.sivMenuPhoto.loadRounded(
                item.photo, 12, R.drawable.ic_related_menu
            )
        }

    }

}
