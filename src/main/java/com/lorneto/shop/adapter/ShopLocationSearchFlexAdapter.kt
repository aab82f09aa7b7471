/*
 * Shows location search predictions in a RecyclerView, and shows a single empty-state row when
 * there are none. insertData replaces the shared items list and redraws everything. getItemCount
 * and getItemViewType both read that list, so they agree on whether the normal or the empty layout
 * is used. Binding copies the current origin flag into each item before display. A row tap hands
 * its position and item to Callback.
 */
package com.lorneto.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem
import com.selrizo.lorneto.core.utils.RouteMap
import com.lorneto.shop.databinding.ComponentEmptyStateBinding
import com.lorneto.shop.databinding.ComponentShopSearchBinding

class ShopLocationSearchFlexAdapter(
    val context: Context,
    val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These view type codes are returned by getItemViewType and checked again in
         * onCreateViewHolder and onBindViewHolder to pick the layout and the holder cast.
         */
        const val EMPTY_ITEM = 0
        const val NORMAL_ITEM = 1
    }

    private val items = ArrayList<PredictionsItem>()

    /**
     * Set through setIsLocOrigin and copied onto each item only when that item is bound, not at
     * the moment it is set.
     */
    private var locationOrigin: Boolean = false

    interface Callback {
        fun onClickListLocation(pos: Int, entity: PredictionsItem)
    }

    fun setIsLocOrigin(value: Boolean) {
        locationOrigin = value
    }

    override fun getItemCount(): Int {
        // An empty list still reports one row so that the empty-state view has position 0 to bind.
        return if (items.size > 0) items.size else 1
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type: with zero items the single row is EMPTY_ITEM,
        // otherwise all rows are NORMAL_ITEM.
        return if (items.size > 0) NORMAL_ITEM else EMPTY_ITEM
    }

    fun insertData(list: ArrayList<PredictionsItem>) {
        // Existing items are cleared before the new list is appended, so each call replaces the
        // contents, and the whole list is then redrawn.
        if (isNotNull(list)) {
            items.clear()
        }
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ComponentShopSearchBinding) : RecyclerView.ViewHolder(binding.root){

    }

    inner class ViewHolderEmpty(val binding: ComponentEmptyStateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder.itemViewType == NORMAL_ITEM) {
            val item = items[position]
            val holder = viewHolder as ViewHolder

            // The distance label is shown only for a positive distance_m, so a zero value hides
            // it; the gone branch matters because recycled holders may still show it from an
            // earlier item.
            if (item.distance_m > 0) {
                with(UIExtensions) {
                    holder.binding.tvDistanceLocation.visible()
                }
            } else {
                with(UIExtensions) {
                    holder.binding.tvDistanceLocation.gone()
                }
            }

            // This writes into the item object itself, so the entity later passed to
            // onClickListLocation carries the flag.
            item.is_location_origin = locationOrigin

            holder.binding.tvLocalitySearchLocation.text = item.location_name
            holder.binding.tvAddressSearchLocation.text = item.address
            holder.binding.ivSearchLocation.setImageResource(R.drawable.ic_place_location)
            holder.binding.tvDistanceLocation.text = RouteMap.getDistanceToMOrKm(item.distance_m.toString())

            viewHolder.itemView.setOnClickListener {
                callback.onClickListLocation(position, items[position])
            }

        } else {
            val holder = viewHolder as ViewHolderEmpty
            holder.binding.ivEmptyShop.setImageResource(R.drawable.ic_empty_location_shop)
            holder.binding.tvTitleEmptyShop.text = "Lokasi yang kamu cari ga ada atau di luar jangkauan"
            holder.binding.tvSubtitleEmptyShop.text = "Pastikan nama toko benar atau lokasi kurang dari 25 km"
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == NORMAL_ITEM) {
            val binding = ComponentShopSearchBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolder(binding)
        } else {
            val binding = ComponentEmptyStateBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderEmpty(binding)
        }
    }
}
