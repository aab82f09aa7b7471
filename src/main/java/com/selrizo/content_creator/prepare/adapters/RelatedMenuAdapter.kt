/*
 * Shows a list of RelatedMenu rows in a RecyclerView where every row uses the same layout, picked
 * by the adapter's viewType field. getItemViewType hands that field to onCreateViewHolder, which
 * inflates the matching binding and builds one of four holder classes, passing each only the
 * callbacks it needs. onBindViewHolder hands each item to the holder's bind. For custom-menu rows
 * it also runs a one-time focus request controlled by cMenuInterface. onViewRecycled clears the
 * pick checkbox listener so a reused row starts with no listener attached.
 */
package com.selrizo.content_creator.prepare.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selrizo.content_creator.databinding.ItemCustomRelatedMenuBinding
import com.selrizo.content_creator.databinding.ItemRelatedMenuBinding
import com.selrizo.content_creator.databinding.ItemRelatedMenuFreePickBinding
import com.selrizo.content_creator.databinding.ItemRelatedMenuPickBinding
import com.selrizo.content_creator.models.CategoryType
import com.selrizo.content_creator.prepare.interfaces.RelatedMenuInterface
import com.selrizo.content_creator.prepare.viewholders.BaseRMenuVH
import com.selrizo.content_creator.prepare.viewholders.RMenuCustomVH
import com.selrizo.content_creator.prepare.viewholders.RMenuFreePickVH
import com.selrizo.content_creator.prepare.viewholders.RMenuPickVH
import com.selrizo.content_creator.prepare.viewholders.RMenuVH
import com.selrizo.eatline_resto.models.RelatedMenu

/**
 * viewType is mutable and is returned for every position, so the whole list always shares one
 * holder kind; the optional interfaces are only handed to the custom and pick holders.
 */
class RelatedMenuAdapter(
    val context: Context,
    val list: ArrayList<RelatedMenu>,
    var viewType: Int,
    val type: CategoryType,
    val listener: RelatedMenuInterface?,
    var merchantNoApp: Boolean,
    var cMenuInterface: RMenuCustomVH.CustomMenuInterface? = null,
    var cPickMenuInterface: PickMenuAdapter.PickMenuInterface? = null,
) : RecyclerView.Adapter<BaseRMenuVH>() {

    /**
     * Only 1, 3 and 4 get their own branch in onCreateViewHolder; VIEW_TYPE_PICKED (2), like any
     * other value, falls to the plain RMenuVH branch.
     */
    companion object {
        const val VIEW_TYPE_PICK = 1
        const val VIEW_TYPE_PICKED = 2
        const val VIEW_TYPE_PICK_CUSTOM = 3
        const val VIEW_TYPE_PICK_CUSTOM2 = 4
    }

    override fun getItemCount() = list.size


    override fun onViewRecycled(holder: BaseRMenuVH) {
        if (holder is RMenuPickVH) {
            // Removing the listener before reuse means that when the next item's checked state is
            // applied to this box, a listener tied to the previous item cannot fire.
            holder.binding.cbPickRMenu.setOnCheckedChangeListener(null)
        }
        super.onViewRecycled(holder)
    }

    override fun getItemViewType(position: Int): Int {
        // Position is ignored; the answer is the same for every row.
        return viewType
    }

    override fun onBindViewHolder(holder: BaseRMenuVH, position: Int) {
        holder.bind(list[position])

        if (holder is RMenuCustomVH) {
            // Focus the name field after layout, only if the interface asked for it
            holder.binding.etMenuPrice.post {
                // The two nested posts push the focus check behind work already queued on both
                // fields. removeNeedFocus runs whether or not focus was taken, so the flag is used
                // up by the first custom row whose block runs.
                holder.binding.etMenuName.post {
                    if (cMenuInterface?.isNeedFocus() == true) {
                        holder.binding.etMenuName.requestFocus()
                    }
                    cMenuInterface?.removeNeedFocus()
                }
            }
        }


    }

    /**
     * The viewType parameter shadows the property, but it always carries the property's value
     * because getItemViewType returns it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRMenuVH {
        return when (viewType) {
            VIEW_TYPE_PICK_CUSTOM -> {
                val binding: ItemCustomRelatedMenuBinding = ItemCustomRelatedMenuBinding
                    .inflate(LayoutInflater.from(context), parent, false)
                RMenuCustomVH(binding, listener, viewType, type)
            }

            VIEW_TYPE_PICK_CUSTOM2 -> {
                val binding: ItemRelatedMenuFreePickBinding = ItemRelatedMenuFreePickBinding
                    .inflate(LayoutInflater.from(context), parent, false)
                RMenuFreePickVH(binding, listener, viewType)
            }

            VIEW_TYPE_PICK -> {
                val binding: ItemRelatedMenuPickBinding = ItemRelatedMenuPickBinding
                    .inflate(LayoutInflater.from(context), parent, false)
                RMenuPickVH(binding, listener, viewType, merchantNoApp, cPickMenuInterface)
            }

            else -> {
                val binding: ItemRelatedMenuBinding = ItemRelatedMenuBinding
                    .inflate(LayoutInflater.from(context), parent, false)
                RMenuVH(binding, listener, viewType, merchantNoApp)
            }
        }
    }


}
