/*
 * Binds a RelatedMenu into a related menu row, showing its name and its current price formatted by
 * Utility.formatIDCurrency behind an "Rp " prefix. A long press logs an error-level message and
 * passes the row's bindingAdapterPosition and the item to the listener. Any other item type leaves
 * the row unchanged.
 */
package com.selrizo.eatline_resto.viewholders

import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.viewholders.BaseVH
import com.selrizo.eatline_resto.databinding.ItemRelatedMenuPostCustom2Binding
import com.selrizo.eatline_resto.interfaces.RelatedMenuListener
import com.selrizo.eatline_resto.models.RelatedMenu
import timber.log.Timber

class RelatedMenuCustomVH(val binding: ItemRelatedMenuPostCustom2Binding, val listener: RelatedMenuListener)
    : BaseVH(binding.root) {

    override fun bind(item: BaseModel) {
        if (item is RelatedMenu) {
            binding.apply {
                tvMenuName.text = item.name
                tvMenuPrice.text = "Rp ${Utility.formatIDCurrency(item.currentPrice)}"

                root.setOnLongClickListener {
                    Timber.e("onLongPress")
                    listener.onLongPress(bindingAdapterPosition, item as RelatedMenu)
                    // Returning true marks the long press as consumed, so the view does not also
                    // handle it as a click.
                    return@setOnLongClickListener true
                }
            }
        }
    }
}
