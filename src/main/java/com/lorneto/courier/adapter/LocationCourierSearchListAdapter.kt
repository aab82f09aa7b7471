/*
 * Shows location search predictions in a RecyclerView, or a single empty-state row with a fixed
 * message while no predictions are held. insertData fills the backing list and redraws every row.
 * setIsLocOrigin sets a flag that onBindViewHolder copies onto each item as it is bound, so a new
 * value only reaches items bound after the call. A tap on a row passes the bound item and its view
 * to Callback.onClickListLocation.
 */
package com.lorneto.courier.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem
import com.selrizo.lorneto.core.utils.RouteMap
import com.lorneto.courier.R
import com.lorneto.courier.databinding.ComponentCourierSearchLocationListBinding
import com.lorneto.courier.databinding.ComponentListEmptyViewBinding

class LocationCourierSearchListAdapter(
    val context: Context,
    val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the rows; when it is empty the adapter still reports one empty-state row.
     */
    private var items: ArrayList<PredictionsItem> = arrayListOf()
    /**
     * Copied onto every item as it is bound, so the callback receives items carrying the current
     * origin flag.
     */
    private var isLocOrigin: Boolean = false
    companion object {
        const val EMPTY_ITEM = 0
        const val NORMAL_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == NORMAL_ITEM) {
            val binding = ComponentCourierSearchLocationListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            ViewHolder(binding)
        } else {
            val binding = ComponentListEmptyViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            ViewHolderEmpty(binding)
        }
    }

    /**
     * The view type depends on the whole list, not on position: any non-empty list makes every row
     * NORMAL_ITEM, and an empty list gives the single EMPTY_ITEM row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.size > 0) NORMAL_ITEM
        else EMPTY_ITEM
    }

    /**
     * Reports 1 when empty so the empty-state view appears; for example 0 items gives 1 row and 3
     * items give 3 rows.
     */
    override fun getItemCount(): Int {
        return if (items.size > 0) items.size
        else 1
    }

    fun insertData(list: ArrayList<PredictionsItem>) {
        if (list.isNotNull()) {
            items.clear()
        }
        items.addAll(list)
        // A full refresh is needed because the change can also switch between the empty view type
        // and the normal one.
        notifyDataSetChanged()
    }

    fun setIsLocOrigin(value: Boolean) {
        isLocOrigin = value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == NORMAL_ITEM) {
            val item = items[position]
            val mViewHolder = holder as ViewHolder

            // The distance label shows only for a positive distance; a distance of zero or below
            // hides it.
            if(item.distance_m > 0) {
                mViewHolder.binding.tvDistanceLocation.visible()
            }else{
                mViewHolder.binding.tvDistanceLocation.gone()
            }

            // Sets the flag on the shared item object itself, so the same item later passed to the
            // callback carries it.
            item.is_location_origin = isLocOrigin

            mViewHolder.binding.tvLocalitySearchLocation.text = item.location_name
            mViewHolder.binding.tvAddressSearchLocation.text = item.address
            mViewHolder.binding.ivSearchLocation.setImageResource(R.drawable.ic_view_location_list)
            // The distance is passed to RouteMap as text.
            mViewHolder.binding.tvDistanceLocation.text = RouteMap.getDistanceToMOrKm(item.distance_m.toString())
            // The listener keeps the position from bind time, and onClickItem uses it to look the
            // item up again in items.
            holder.itemView.setOnClickListener { view ->
                onClickItem(position, view)
            }
        } else {
            val mViewHolder = holder as ViewHolderEmpty
            val margin = mViewHolder.binding.lineEmptyState.layoutParams as MarginLayoutParams
            // The bottom margin of the empty-state line is set to 30sdp in code each time the
            // empty row is bound.
            margin.setMargins(0, 0, 0, context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._30sdp))
            mViewHolder.binding.lineEmptyState.layoutParams = margin
            mViewHolder.binding.ivListEmpty.setImageResource(com.selrizo.lorneto.core.R.drawable.ic_ilus_empty)
            mViewHolder.binding.tvListTitleEmpty.text = "Lokasi yang kamu cari gak ada"
            mViewHolder.binding.tvListSubtitleEmpty.text = "Coba cari pake alamat lain yaa"
        }
    }

    inner class ViewHolder(val binding: ComponentCourierSearchLocationListBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderEmpty(val binding: ComponentListEmptyViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun onClickItem(pos: Int, view: View) {
        val item = items[pos]
        callback.onClickListLocation(view, item)
    }

    interface Callback {
        fun onClickListLocation(view: View, entity: PredictionsItem)
    }
}
