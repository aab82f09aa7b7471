/*
 * Binds a selectable related-menu row: a checkbox mirrors and updates RelatedMenu.selected, the
 * current price is always shown, a struck-through original price appears only when it differs, and
 * applyData fills in the name and photo. Check changes are reported through pickMenuInterface, as
 * onSelect when checked and as onRemove with this row's viewType when unchecked.
 */
package com.selrizo.content_creator.prepare.viewholders

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.widget.CompoundButton
import androidx.core.view.isVisible
import com.selrizo.content_creator.databinding.ItemRelatedMenuPickBinding
import com.selrizo.content_creator.prepare.adapters.PickMenuAdapter
import com.selrizo.content_creator.prepare.interfaces.RelatedMenuInterface
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_resto.models.RelatedMenu

class RMenuPickVH(
    val binding: ItemRelatedMenuPickBinding,
    val listener: RelatedMenuInterface?,
    val viewType: Int,
    val merchantNoApp: Boolean,
    val pickMenuInterface: PickMenuAdapter.PickMenuInterface? = null
) : BaseRMenuVH(binding.root) {

    override fun bind(item: BaseModel) {
        if (item is RelatedMenu) {
            // Detach the listener of a previous binding so restoring the state does not fire it
            binding.cbPickRMenu.setOnCheckedChangeListener(null)
            binding.cbPickRMenu.isChecked = item.selected
            binding.cbPickRMenu.setOnCheckedChangeListener { button, b ->
                handleCheckedChange(item, this, button, b)
            }
            binding.tvRMenuPriceCrt.text = "Rp ${
                Utility.formatIDCurrency(
                    item.currentPrice
                )
            }"

            // Only show the struck-through original price when it differs from the current one
            if (item.currentPrice == item.oriPrice || item.oriPrice == 0.0) {
                binding.tvRMenuPrice.isVisible = false
            }
            else {
                val spannable = SpannableStringBuilder()
                spannable.append("Rp ${
                    Utility.formatIDCurrency(
                        item.oriPrice
                    )
                }")
                // The strikethrough covers the whole built text, from 0 to its length; for
                // example, currentPrice 20000.0 with oriPrice 25000.0 shows Rp followed by the
                // formatted 25000 struck through, while oriPrice 0.0 hides this view.
                spannable.setSpan(StrikethroughSpan(), 0, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                binding.tvRMenuPrice.text = spannable
                binding.tvRMenuPrice.isVisible = true
            }
            applyData(
                item, binding.sivMenuPhoto,
                binding.tvRelatedMenu, merchantNoApp
            )
        }
    }

    private fun handleCheckedChange(
        item: BaseModel,
        holder: RMenuPickVH,
        button: CompoundButton,
        b: Boolean
    ) {
        item as RelatedMenu
        // item.selected is updated before the callback, so it holds the new state even when
        // pickMenuInterface is null, and a later bind restores the checkbox from it.
        item.selected = b
        if(item.selected)
            // The position is read at the moment of the change, so it reflects the row's current
            // place in the adapter.
            holder.pickMenuInterface?.onSelect(holder.bindingAdapterPosition, item)
        else holder.pickMenuInterface?.onRemove(holder.bindingAdapterPosition, item, holder.viewType)
    }


}
