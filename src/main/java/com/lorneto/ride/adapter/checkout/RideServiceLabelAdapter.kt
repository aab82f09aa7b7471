/*
 * Shows service labels as clickable rows, each with an icon and an HTML-rendered name, and reports
 * taps through a Callback. Data arrives through addList, which fills the private items list and
 * redraws all rows; onBindViewHolder hands each item and its position to ViewHolder.bindItem.
 */
package com.lorneto.ride.adapter.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.LabelLayanan
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.lorneto.ride.R
import com.lorneto.ride.databinding.ComponentLabelLayananRideBinding

class RideServiceLabelAdapter(val context: Context, val callback: Callback) :
    RecyclerView.Adapter<RideServiceLabelAdapter.ViewHolder>() {
    /**
     * Starts empty in init, so getItemCount is zero until addList is called.
     */
    private var items: MutableList<LabelLayanan>
    fun interface Callback {
        fun onClickLabel(pos: Int, dataLabel: LabelLayanan)
    }

    init {
        items = ArrayList()
    }

    fun addList(list: List<LabelLayanan>) {
        // When list.isNotNull() holds, the old items are cleared and replaced; otherwise the new
        // items are appended after the existing ones.
        val isReset = list.isNotNull()
        if (isReset) {
            items.clear()
        }
        items.addAll(list)
        // Every row is rebound, since no per-item change range is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentLabelLayananRideBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val selData = items[position]
        viewHolder.bindItem(selData, position, callback)
    }

    inner class ViewHolder(private val binding: ComponentLabelLayananRideBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The icon comes from data.icon, with ic_fire_trade passed for both drawable arguments of
         * load.
         */
        fun bindItem(data: LabelLayanan, position: Int, callback: Callback) {
            with(UIExtensions) {
                binding.ivLabelLayanan.load(
                    this@RideServiceLabelAdapter.context,
                    data.icon,
                    R.drawable.ic_fire_trade,
                    R.drawable.ic_fire_trade
                )
            }
            binding.tvLabelLayanan.text = setCustomeTextHTML(data.nama_label)
            // A tap reports the position and item given to this bind, not a position looked up at
            // click time.
            itemView.setOnSafeClickListener {
                callback.onClickLabel(position, data)
            }
        }
    }
}
