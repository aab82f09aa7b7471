/*
 * Binds an editable custom related-menu row whose name and price fields write straight back into
 * the bound RelatedMenu as the user types. Each bind first removes the watchers left by the
 * previous bind, then attaches new ones that capture the current item, and only after that sets
 * the field text, so those setText calls run the new watchers once. The remove button passes the
 * row's position, item and viewType to RelatedMenuInterface.onRemove.
 */
package com.selrizo.content_creator.prepare.viewholders

import android.view.View
import androidx.core.view.isVisible
import com.selrizo.content_creator.R
import com.selrizo.content_creator.databinding.ItemCustomRelatedMenuBinding
import com.selrizo.content_creator.models.CategoryType
import com.selrizo.content_creator.prepare.interfaces.RelatedMenuInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_resto.models.RelatedMenu
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import android.text.Editable
import android.text.TextWatcher

class RMenuCustomVH(
    val binding: ItemCustomRelatedMenuBinding,
    val listener: RelatedMenuInterface?,
    val viewType: Int,
    val type: CategoryType
) : BaseRMenuVH(binding.root) {

    /**
     * Kept so the next bind can detach this watcher; without that, a recycled row would keep
     * writing edits into every item it was ever bound to.
     */
    private var priceWatcher: TextWatcher? = null
    private var nameWatcher: TextWatcher? = null

    override fun bind(item: BaseModel) {
        if (item is RelatedMenu) {
            // The label number is bindingAdapterPosition plus one, so the first row reads Nama
            // Produk 1; the number is fixed when the row is bound.
            binding.tvLabelMenuName.text = setCustomeTextHTML(
                binding.root.context.resources.getString(
                    R.string.stringRequired,
                    "Nama Produk ${bindingAdapterPosition + 1}"
                )
            )
            binding.tvLabelMenuPrice.text = setCustomeTextHTML(
                binding.root.context.resources.getString(
                    R.string.stringRequired,
                    "Harga"
                )
            )

            priceWatcher?.let { binding.etMenuPrice.removeTextChangedListener(it) }
            binding.etMenuPrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val prize = binding.etMenuPrice.getValue().trim().toString()
                    // A blank price is stored as -1 to mark it as not filled in
                    item.currentPrice = if (prize.isNotBlank()) prize.toDouble() else -1.0
                }

                override fun afterTextChanged(s: Editable?) {}
            }.also { priceWatcher = it })

            // Because the watcher is already attached, this setText runs it: a currentPrice of
            // 15000.0 shows as 15000 and is stored back as 15000.0, while -1.0 shows an empty
            // field and stays -1.0.
            if (item.currentPrice.toInt() > -1) {
                binding.etMenuPrice.setText(item.currentPrice.toInt().toString())
            } else binding.etMenuPrice.setText("")

            nameWatcher?.let { binding.etMenuName.removeTextChangedListener(it) }
            binding.etMenuName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val nameMenu = binding.etMenuName.text.toString().trim()
                    binding.tvIndicatorMenuName.text = "${nameMenu.length}/30"
                    item.name = nameMenu
                }

                override fun afterTextChanged(s: Editable?) {}
            }.also { nameWatcher = it })
            // This setText also runs the name watcher, which fills in the length counter and
            // stores the trimmed name; for example, a 12-character name shows 12/30.
            binding.etMenuName.setText(item.name)


            binding.btnRemoveMenu.isVisible = true
            binding.btnRemoveMenu.setOnClickListener {
                handleRemoveClick(this, item, it)
            }

        }
    }

    private fun handleRemoveClick(
        holder: RMenuCustomVH,
        item: BaseModel,
        view: View
    ) {
        holder.listener?.onRemove(holder.bindingAdapterPosition, item, holder.viewType)
    }

    interface CustomMenuInterface {
        fun isNeedFocus(): Boolean
        fun removeNeedFocus()
    }
}
