/*
 * Lists recent addresses, each with a history icon and title and address text, and passes the
 * tapped entry to Callback.onClickRecentLocation. data is public and mutable; insertData replaces
 * it and redraws every row. There is one view type, so onBindViewHolder casts every holder
 * straight to ViewHolder.
 */
package com.selrizo.lorneto.adapter

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.RecentAddressItem
import com.selrizo.lorneto.databinding.ComponentSearchLocationBinding

class LocationRecentAdapter(val context: Context, var data: List<RecentAddressItem>, val callback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Callback {
        fun onClickRecentLocation(view: View, entity: RecentAddressItem)
    }

    override fun getItemCount(): Int {
        // An empty list gives 0 rows, so nothing is drawn in place of the list.
        return if (data.isNotEmpty()) data.size else 0
    }

    fun insertData(newData: List<RecentAddressItem>) {
        data = newData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        // This local shadows the property, which is why the listener below writes this.data.
        val data = data[pos]

        val binding = (viewHolder as ViewHolder).binding

        binding.tvLocalitySearchLocation.text = data.title_address
        binding.tvAddressSearchLocation.text = data.address
        // Icon and hidden more-button are set on every bind, so each recycled row looks the same.
        binding.ivSearchLocation.setImageResource(R.drawable.ic_history_location)
        binding.ivMoreSearchLocation.gone()

        // The item is read when the row is tapped, using the pos captured at bind. If insertData
        // has replaced the list since then, it comes from the new list.
        viewHolder.itemView.setOnClickListener { view: View ->
            callback.onClickRecentLocation(
                view,
                this.data[pos]
            )
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ComponentSearchLocationBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ComponentSearchLocationBinding) : RecyclerView.ViewHolder(binding.root)
}
