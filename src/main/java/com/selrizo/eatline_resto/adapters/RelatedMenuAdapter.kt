/*
 * Shows a mixed list of RelatedMenu entries in four layouts. The layout is chosen from each entry:
 * null marks a loading row, the serverId "<category>" marks a header, and otherwise it depends on
 * whether serverId is blank. The merchant flags and foodConfig are handed to regular menu rows
 * when those rows are created.
 */
package com.selrizo.eatline_resto.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline_core.databinding.ItemLoadingBinding
import com.selrizo.eatline_core.models.configs.FoodConfig
import com.selrizo.eatline_core.viewholders.BaseVH
import com.selrizo.eatline_core.viewholders.ProgressVH
import com.selrizo.eatline_resto.databinding.ItemCategoryBinding
import com.selrizo.eatline_resto.databinding.ItemRelatedMenuPostBinding
import com.selrizo.eatline_resto.databinding.ItemRelatedMenuPostCustom2Binding
import com.selrizo.eatline_resto.interfaces.RelatedMenuListener
import com.selrizo.eatline_resto.models.RelatedMenu
import com.selrizo.eatline_resto.viewholders.CategoryMenuVH
import com.selrizo.eatline_resto.viewholders.RelatedMenuCustomVH
import com.selrizo.eatline_resto.viewholders.RelatedMenuVH

class RelatedMenuAdapter(
    val context: Context,
    val list: ArrayList<RelatedMenu?>,
    var inRange: Boolean,
    var isMerchantOpen: Boolean,
    val foodConfig: FoodConfig,
    val listener: RelatedMenuListener,
    var merchantNoApp: Boolean
) : RecyclerView.Adapter<BaseVH>() {

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Types: a null entry gives 0 (loading), "<category>" gives 1 (header), a non-blank serverId
     * gives 2 (regular menu), and a blank or null serverId gives 3 (custom row). The header check
     * has to come first, because "<category>" is itself non-blank.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position] == null)
            0
        else {
            if (list[position]?.serverId == "<category>") 1
            else {
                if (list[position]?.serverId?.isNotBlank() == true) {
                    2
                } else {
                    3
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        // Null loading entries are bound with an empty RelatedMenu so that every view holder gets
        // a non-null item.
        holder.bind(list[position] ?: RelatedMenu())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        return when (viewType) {
            0 -> {
                val binding = ItemLoadingBinding.inflate(LayoutInflater.from(context), parent, false)
                ProgressVH(binding)
            }
            1 -> {
                val binding = ItemCategoryBinding.inflate(LayoutInflater.from(context), parent, false)
                CategoryMenuVH(binding)
            }
            2 -> {
                val binding = ItemRelatedMenuPostBinding.inflate(LayoutInflater.from(context), parent, false)
                // The Boolean flags are passed by value, so changing inRange, isMerchantOpen or
                // merchantNoApp on the adapter only affects holders created after the change, not
                // recycled ones.
                RelatedMenuVH(binding,
                    inRange,
                    isMerchantOpen,
                    foodConfig,
                    listener,
                    merchantNoApp)
            }
            else -> {
                val binding = ItemRelatedMenuPostCustom2Binding.inflate(LayoutInflater.from(context), parent, false)
                RelatedMenuCustomVH(binding, listener)
            }
        }

    }
}
