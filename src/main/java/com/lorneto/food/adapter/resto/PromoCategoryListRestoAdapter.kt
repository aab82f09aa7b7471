/*
 * Shows a list of category names as chips whose colours follow one open flag shared by all rows.
 * Each name is shown with every word capitalized.
 */
package com.lorneto.food.adapter.resto

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.databinding.ComponentPromoTextCategoryBinding
import com.selrizo.lorneto.core.utils.getCapitalizeEachWord
import com.lorneto.food.R

class PromoCategoryListRestoAdapter(
    val context: Context,
    private var items: List<String>,
    val is_open: Int
): RecyclerView.Adapter<PromoCategoryListRestoAdapter.ViewHolder>() {

    class ViewHolder(val binding: ComponentPromoTextCategoryBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindView(ctx: Context, data: String, isOpen: Int){
            // An is_open of 0 selects the d_100 background and b_50 text, and any other value
            // selects humming_bird and s_75.
            if (isOpen == 0){
                binding.cvMain.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.d_100))
                binding.tvText.setTextColor(ContextCompat.getColor(ctx, R.color.b_50))
            } else {
                binding.cvMain.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.humming_bird))
                binding.tvText.setTextColor(ContextCompat.getColor(ctx, R.color.s_75))
            }

            binding.tvText.text = data.getCapitalizeEachWord()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every row gets the same is_open value from the constructor, so all chips share one
        // colour scheme.
        holder.bindView(context, items[position], is_open)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ComponentPromoTextCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
