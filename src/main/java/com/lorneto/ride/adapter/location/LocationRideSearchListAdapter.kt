/*
 * Shows place search predictions in a RecyclerView, with a single empty-state row when there are
 * none. insertData replaces the list and redraws every row. getItemCount and getItemViewType both
 * depend only on items.size: an empty list gives one EMPTY_ITEM row, otherwise there is one
 * NORMAL_ITEM row per prediction. The flag from setIsLocOrigin is written onto each item as it is
 * bound. Tapping a result hands the row's view and its PredictionsItem to the Callback.
 */
package com.lorneto.ride.adapter.location

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem
import com.selrizo.lorneto.core.utils.RouteMap
import com.lorneto.ride.R
import com.lorneto.ride.databinding.ComponentListEmptyRideBinding
import com.lorneto.ride.databinding.ComponentRideSearchLocationListBinding

class LocationRideSearchListAdapter(val context: Context, val callback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private var items: ArrayList<PredictionsItem> = arrayListOf()
    /**
     * Copied onto every PredictionsItem during binding, so items picked up by the Callback carry
     * the current origin/destination mode.
     */
    private var isLocationOrigin = false

    companion object {
        const val EMPTY_ITEM = 0
        const val NORMAL_ITEM = 1
    }

    /**
     * Takes effect only when a row is next bound, so rows already on screen keep the old value
     * until insertData or a rebind.
     */
    fun setIsLocOrigin(value: Boolean){
        isLocationOrigin = value
    }

    /**
     * Replaces rather than appends whenever the isNotNull check passes: with 5 items held and a
     * 3-item list passed, 3 remain. notifyDataSetChanged then rebinds all rows, including the
     * switch between the empty row and result rows.
     */
    fun insertData(list: ArrayList<PredictionsItem>){
        if (isNotNull(list)) items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    interface Callback{
        fun onClickListLocation(view: View, entity: PredictionsItem)
    }

    /**
     * Looks the item up by adapter position, so pos must index the current items list.
     */
    private fun dispatchLocationClick(pos: Int, v:View){
        val data = items[pos]
        callback.onClickListLocation(v,data)
    }

    /**
     * With an empty list this reports one row so the empty state can be drawn: 0 items gives 1,
     * and 4 items give 4.
     */
    override fun getItemCount(): Int = if (items.size > 0) items.size else 1

    /**
     * The type depends only on whether the list is empty, never on position, so every row shares
     * one type.
     */
    override fun getItemViewType(position: Int): Int = if (items.size > 0) NORMAL_ITEM else EMPTY_ITEM

    inner class ViewHolder(val binding: ComponentRideSearchLocationListBinding) : RecyclerView.ViewHolder(binding.root){

    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
       // Any type other than NORMAL_ITEM is inflated with the empty-state layout.
       val holder: RecyclerView.ViewHolder = when(viewType){
            NORMAL_ITEM -> {
                val binding = ComponentRideSearchLocationListBinding.inflate(LayoutInflater.from(viewGroup.context),viewGroup, false)
                ViewHolder(binding)
            }
            else -> {
                val binding = ComponentListEmptyRideBinding.inflate(LayoutInflater.from(viewGroup.context),viewGroup, false)
                ViewHolderEmpty(binding)
            }
        }
        return holder
    }

    inner class ViewHolderEmpty(val binding: ComponentListEmptyRideBinding) : RecyclerView.ViewHolder(binding.root){}

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when(viewHolder.itemViewType){
            NORMAL_ITEM ->{
                // Indexing is safe here because NORMAL_ITEM is returned only when items is
                // non-empty.
                val item          = items[position]
                val holder        = viewHolder as ViewHolder

                // The distance label is hidden when distance_m is zero or negative, but its text
                // is still set below.
                if (item.distance_m > 0){
                    holder.binding.tvDistanceLocation.visible()
                } else {
                    holder.binding.tvDistanceLocation.gone()
                }

                // Mutates the shared item object itself, not a copy held by the row.
                item.is_location_origin = isLocationOrigin

                holder.binding.tvLocalitySearchLocation.text = item.location_name
                holder.binding.tvAddressSearchLocation.text = item.address
                holder.binding.ivSearchLocation.setImageResource(R.drawable.ic_place_location)
                holder.binding.tvDistanceLocation.text = RouteMap.getDistanceToMOrKm(item.distance_m.toString())
                // The listener captures the position at bind time, and the click looks the item up
                // again through dispatchLocationClick.
                viewHolder.itemView.setOnClickListener{view -> dispatchLocationClick(position,view)}
            }
            else -> {
                val holder = viewHolder as ViewHolderEmpty
                // Requires the empty-state view's parent to supply MarginLayoutParams. Only the
                // bottom margin is set, to the _30sdp dimension, and the other sides become 0.
                val param = holder.binding.lineEmptyState.layoutParams as ViewGroup.MarginLayoutParams
                param.setMargins(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen._30sdp))
                holder.binding.lineEmptyState.layoutParams = param
                holder.binding.ivListEmpty.setImageResource(R.drawable.ic_ilus_empty)
                holder.binding.tvListTitleEmpty.text = "Lokasi yang kamu cari gak ada"
                holder.binding.tvListSubtitleEmpty.text = "Coba cari pake alamat lain yaa"
            }
        }
    }
}
