/*
 * Shows a list of strings in a RecyclerView, each row prefixed either by the fixed symbol given to
 * the constructor or, when that symbol is empty, by its 1-based number. The mutable list passed to
 * the constructor is the backing store, changed in place by either insertData overload, and each
 * change redraws the whole list.
 */
package com.lorneto.ride.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.lorneto.ride.R
import com.lorneto.ride.databinding.ComponentRideDetailPromoBinding
import kotlin.math.roundToInt

class RideDetailPromoAdapter(
    val context: Context,
    val symbol: String,
    val data: MutableList<String>
): RecyclerView.Adapter<RideDetailPromoAdapter.ViewHolder>(){

    override fun getItemCount(): Int {
        return data.count()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindView(data[position], position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ComponentRideDetailPromoBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    /**
     * Replaces every item; passing the adapter's own data list would leave it empty, because clear
     * runs before addAll.
     */
    fun insertData(list: List<String>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun insertData(list: String) {
        data.add(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ComponentRideDetailPromoBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: String, pos: Int) {
            // A non-empty symbol is shown as is on every row; with an empty symbol, position 2
            // shows "3.".
            if((symbol.count() > 0)) {
                binding.symbol.text = symbol.setCustomeTextHTML()
            } else {
                // Without a symbol, items are numbered and spaced apart
                binding.symbol.text = "${pos+1}.".setCustomeTextHTML()
                val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                // The bottom margin is the _11sdp dimension rounded to whole pixels.
                params.setMargins(0, 0, 0, context.resources.getDimension(R.dimen._11sdp).roundToInt())
                itemView.layoutParams = params
            }
            binding.info1.text = data
        }
    }
}
