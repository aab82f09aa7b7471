/*
 * Lists location search predictions, showing a name, an address and a formatted distance for each,
 * and one empty-state row when there are none. insertData appends the given list, after first
 * clearing the old items when isNotNull accepts it, and refreshes the whole list. setIsLocOrigin
 * sets a flag that is copied onto each item as it binds, so it should be set before the data is
 * shown. Tapping a row passes the view and its item to the Callback.
 */
package com.lorneto.shop.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.lorneto.shop.databinding.ComponentListEmptyShopBinding
import com.lorneto.shop.databinding.ComponentShopSearchLocationListBinding

class LocationShopSearchListAdapter(val context: Context, val callback: Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for the rows.
     */
    private var items: ArrayList<PredictionsItem> = ArrayList()
    private var isLocOrigin = false

    /**
     * Never returns 0: with no items it still reports one row, so the empty-state layout is drawn.
     */
    override fun getItemCount(): Int {
        return if (items.size > 0) items.size else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (items.size > 0) NORMAL_ITEM else EMPTY_ITEM
    }

    fun insertData(list: ArrayList<PredictionsItem>) {
        // Earlier results are dropped only when isNotNull(list) returns true; otherwise the new
        // items are appended after the old ones.
        if (isNotNull(list)) items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder.itemViewType == NORMAL_ITEM) {
            val item = items[position]
            val holder = viewHolder as ViewHolder
            // The distance label is hidden when distance_m is zero or negative, but its text is
            // still set below.
            if (item.distance_m > 0) {
                holder.binding.tvDistanceLocation.visible()
            } else {
                holder.binding.tvDistanceLocation.gone()
            }

            // Writes the current origin flag into the item itself at bind time, so the item later
            // handed to the Callback carries it; items that never bound keep their earlier value.
            item.is_location_origin = isLocOrigin

            holder.binding.tvLocalitySearchLocation.text = item.location_name
            holder.binding.tvAddressSearchLocation.text = item.address
            holder.binding.ivSearchLocation.setImageResource(R.drawable.ic_place_location)
            // distance_m is turned into a string and passed through regexOnlyNumber, and
            // RouteMap.getDistanceToMOrKm then formats it for the label.
            holder.binding.tvDistanceLocation.text = RouteMap.getDistanceToMOrKm(
                item.distance_m.toString().regexOnlyNumber()
            )

            // The click looks up items[position] at tap time, using the position captured when the
            // row was bound.
            viewHolder.itemView.setOnClickListener { view -> callback.onClickListLocation(view, items[position]) }
        } else {
            val holder = viewHolder as ViewHolderEmpty
            val param = holder.binding.lineEmptyState.layoutParams as ViewGroup.MarginLayoutParams
            // The bottom margin, taken from the sdp library's _30sdp dimension, is reapplied on
            // every bind of the empty row.
            param.setMargins(
                0,
                0,
                0,
                context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._30sdp)
            )
            holder.binding.lineEmptyState.layoutParams = param
            holder.binding.ivListEmpty.setImageResource(R.drawable.ic_ilus_empty)
            // These empty-state texts are fixed, while the region adapter's texts change with its
            // mode.
            holder.binding.tvListTitleEmpty.text = "Lokasi yang kamu cari gak ada"
            holder.binding.tvListSubtitleEmpty.text = "Coba cari pake alamat lain yaa"
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // NORMAL_ITEM inflates a search-result row; any other type gets the shared empty-state
        // layout.
        return if (viewType == NORMAL_ITEM) {
            val binding = ComponentShopSearchLocationListBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            ViewHolder(binding)
        } else {
            val binding = ComponentListEmptyShopBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            ViewHolderEmpty(binding)
        }
    }

    fun setIsLocOrigin(value: Boolean) {
        isLocOrigin = value
    }

    inner class ViewHolder(val binding: ComponentShopSearchLocationListBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderEmpty(val binding: ComponentListEmptyShopBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface Callback {
        fun onClickListLocation(view: View, entity: PredictionsItem)
    }

    companion object {
        const val EMPTY_ITEM = 0
        const val NORMAL_ITEM = 1
    }
}
