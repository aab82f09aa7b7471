/*
 * Shows the variants of one variant category as RecyclerView rows, using a checkbox layout when
 * the category allows several choices and the once layout otherwise. Both view holders read flags
 * from the ListVarian items and write the user's choice back into each item's is_selected. They
 * then refresh rows and report the change through Callback. The category object passed in is
 * shared state: row views are rebuilt from it on every bind, so changes show through the notify
 * calls. In the once layout, picking a radio button clears is_selected on every other variant of
 * the category, so a radio pick leaves only that variant selected.
 */
package com.lorneto.food.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.ListKategoriVarian
import com.selrizo.lorneto.core.data.response.lorneto.ListVarian
import com.selrizo.lorneto.core.utils.Locales.moneyNoFraction
import com.lorneto.food.databinding.ComponentVarianMultipleBinding
import com.lorneto.food.databinding.ComponentVarianOnceBinding

class FoodSubVarianAdapter(private val varian: ListKategoriVarian,
                           private val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives every checkbox or radio change with the changed variant, its row position within
     * this category and the row's view.
     */
    interface Callback {
        fun onCheckedChange(data: ListVarian, position: Int, view: View)
    }

    /**
     * View type ids; getItemViewType returns the same one for all rows, because the choice depends
     * only on the category's multiple_pilihan.
     */
    private val onceViewType = 0
    private val multipleViewType = 1

    override fun getItemCount(): Int {
        return varian.varian.size
    }

    override fun getItemViewType(position: Int): Int {
        // multiple_pilihan equal to 1 picks the checkbox layout; any other value, including 0,
        // falls back to the once layout.
        return if (varian.multiple_pilihan == 1) multipleViewType else onceViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FoodVarianOnceViewHolder){
            holder.bindView(varian.varian[position], callback, position)
            // Hides the divider under the last row only; the else branch is needed because a
            // recycled holder may still carry a divider hidden while it was the last row.
            if (position == varian.varian.size - 1){
                holder.binding.vDivider.gone()
            }else{
                holder.binding.vDivider.visible()
            }
        }else if (holder is FoodVarianMultipleViewHolder){
            // The multiple layout has no divider handling.
            holder.bindView(varian.varian[position], callback, position)
        }else throw IllegalArgumentException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == multipleViewType){
            val binding = ComponentVarianMultipleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = FoodVarianMultipleViewHolder(binding)
        }else if (viewType == onceViewType){
            val binding = ComponentVarianOnceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = FoodVarianOnceViewHolder(binding)
        }else throw IllegalArgumentException()

        return viewHolder
    }

    inner class FoodVarianOnceViewHolder(val binding: ComponentVarianOnceBinding) : RecyclerView.ViewHolder(
        binding.root) {
        fun bindView(data: ListVarian, callback: Callback, position: Int){
            binding.tvName.text = data.varian
            // A price whose integer value is above zero shows as + and the formatted amount; zero
            // or a negative price shows the Gratis label, e.g. a harga of 0 gives Gratis.
            binding.tvPrice.text = if (data.harga.toInt() > 0) "+${data.harga.moneyNoFraction()}" else "Gratis"

            // Unavailable variants (is_available 0) hide both inputs and the price, show the
            // not-available text and dim the name to 70% opacity.
            if (data.is_available == 0){
                binding.cbOptional.gone()
                binding.rdRequired.gone()
                binding.tvPrice.gone()
                binding.tvNotavailable.visible()
                binding.tvName.alpha = 0.7f
            }else{
                // A single variant in a single-choice category is shown as a checkbox instead of a radio button
                if (varian.multiple_pilihan == 0 && varian.varian.size == 1){
                    binding.cbOptional.visible()
                    binding.rdRequired.gone()
                    binding.tvPrice.visible()
                    binding.tvNotavailable.gone()
                }else{
                    binding.cbOptional.gone()
                    binding.rdRequired.visible()
                    binding.tvPrice.visible()
                    binding.tvNotavailable.gone()
                }

                binding.tvName.alpha = 1f
            }

            // Detaching the listener before setting isChecked stops the rebind from firing the
            // previous listener, which would write stale state into a variant and call the
            // callback.
            binding.cbOptional.setOnCheckedChangeListener(null)
            binding.cbOptional.isChecked = data.is_selected

            binding.cbOptional.setOnCheckedChangeListener { _, isChecked ->
                data.is_selected = isChecked
                // Rebinds only this row, using the position captured at bind time.
                notifyItemChanged(position)
                callback.onCheckedChange(data, position, itemView)
            }

            binding.rdRequired.setOnCheckedChangeListener(null)
            binding.rdRequired.isChecked = data.is_selected
            // Selecting a radio sets this variant, then loops over the category.
            binding.rdRequired.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked){
                    data.is_selected = isChecked
                    // Clears every other variant of the category, then redraws all rows so their
                    // radio buttons uncheck.
                    for (item in varian.varian){
                        if (item != data){
                            item.is_selected = false
                        }
                    }

                    notifyDataSetChanged()
                }

                // Runs on uncheck too, since the check above guards only the selection step.
                callback.onCheckedChange(data, position, itemView)
            }
        }
    }

    inner class FoodVarianMultipleViewHolder(private val binding: ComponentVarianMultipleBinding) : RecyclerView.ViewHolder(
        binding.root) {

        fun bindView(data: ListVarian, callback: Callback, position: Int){
            binding.tvName.text = data.varian
            binding.tvPrice.text = if (data.harga.toInt() > 0) "+${data.harga.moneyNoFraction()}" else "Gratis"

            // Same availability rule as the once layout, but there is only a checkbox to hide.
            if (data.is_available == 0){
                binding.cbOptional.gone()
                binding.tvPrice.gone()
                binding.tvNotavailable.visible()
                binding.tvName.alpha = 0.7f
            }else{
                binding.cbOptional.visible()
                binding.tvPrice.visible()
                binding.tvNotavailable.gone()
                binding.tvName.alpha = 1f
            }

            binding.cbOptional.setOnCheckedChangeListener(null)
            binding.cbOptional.isChecked = data.is_selected

            // Each checkbox toggles on its own; no other variant is cleared.
            binding.cbOptional.setOnCheckedChangeListener { _, isChecked ->
                data.is_selected = isChecked
                notifyItemChanged(position)
                callback.onCheckedChange(data, position, itemView)
            }
        }
    }
}
