/*
 * Shows a list of subscription trips, one row per DataSubsListTrip, numbering each row by its
 * position and labelling it by its status code. The owning screen replaces the whole list through
 * insertData, which redraws every row. Taps come back through Callback with the row's current
 * position. getIndex counts the loaded trips whose jam_buka is filled, whatever is on screen.
 */
package com.lorneto.ride.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.DataSubsListTrip
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.lorneto.ride.databinding.ComponentSubscribeBinding

class RideSubscribeDetailListAdapter(
    val context: Activity, val callback: Callback
) : RecyclerView.Adapter<RideSubscribeDetailListAdapter.ViewHolder>() {

    private val items: MutableList<DataSubsListTrip> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    fun getIndex(): Int{
        // Counts the items whose jam_buka is not empty by subtracting the empty ones from the
        // total: five items with two empty jam_buka values give 3.
        return items.size - items.filter {  it.jam_buka.isEmpty() }.size
    }

    /**
     * Replaces the contents rather than appending to them, so passing an empty list leaves the
     * adapter empty.
     */
    fun insertData(list: List<DataSubsListTrip>) {
        if (items.isNotEmpty()) {
            items.clear()
        }
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentSubscribeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ComponentSubscribeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: DataSubsListTrip) {
            // Numbering follows the row's position, not any field, so the first row reads
            // Perjalanan 1, and the numbers shift when the list changes.
            binding.tvName.text = "Perjalanan ${absoluteAdapterPosition + 1}"
            val dateTrip = FormatDateTime.parse(data.tanggal_rilis_pending, "yyyy-MM-dd",
                "EEEE, dd MMMM yyyy")
            val timeTrip =
                FormatDateTime.parse(data.jam_rilis_pending, "HH:mm", "HH:mm")

            // Statuses -1, 0 and 1 show a label and hide the edit icon. Status 2 shows the edit
            // icon instead of a label.
            when (data.status) {
                -1 ->{
                    binding.tvStatus.text = "Invalid atau Terlewat"
                    binding.tvStatus.visible()
                    binding.icEdit.gone()
                }
                0 ->{
                    binding.tvStatus.text = "Aktif"
                    binding.tvStatus.visible()
                    binding.icEdit.gone()
                }
                1 ->{
                    binding.tvStatus.text = "Selesai"
                    binding.tvStatus.visible()
                    binding.icEdit.gone()
                }
                2 ->{
                    binding.tvStatus.text = "Pending"
                    binding.tvStatus.gone()

                    binding.icEdit.visible()
                }
            }
            // The text is always set from both parsed values, joined by a numeric character
            // reference. The view is hidden unless both raw date and time strings are non-empty.
            binding.tvTripDate.text = setCustomeTextHTML("$dateTrip &#8226; $timeTrip")
            binding.tvTripDate.visibility =
                if (data.tanggal_rilis_pending.isNotEmpty() && data.jam_rilis_pending.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            itemView.setOnClickListener{
                onItemEditClicked(data,it)
            }
        }

        private fun onItemEditClicked(data: DataSubsListTrip,view: View){
            // bindingAdapterPosition is read at tap time, so it gives the row's current place
            // rather than the position it was bound at.
            callback.onClickEditItemView(bindingAdapterPosition, data)
        }
    }

    interface Callback{
        fun onClickEditItemView(position: Int, entity: DataSubsListTrip)
    }
}
