/*
 * Lists addresses as cards with a title, an address and a formatted distance, laid out full-width
 * in vertical lists or at a fixed width otherwise. insertData replaces the stored addresses and
 * redraws them, and getItemCount caps the rows at limit while limiting is on, so only the first
 * entries are bound. Tapping a row passes its address to the Callback.
 */
package com.lorneto.ride.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.ListAddress
import com.selrizo.lorneto.core.utils.RouteMap
import com.lorneto.ride.R
import com.lorneto.ride.databinding.ComponentRideLastOrderLocationBinding

class RideLastOrderLocationAdapter(
    val context: Context,
    val orientation: Int = LinearLayout.HORIZONTAL,
    val callback: Callback
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isLocaOrigin = false

    private var addresses = ArrayList<ListAddress>()
    private var isEditable = true
    private var isAddable = true
    private var isLimited = true
    @set:JvmName("limitSet") var limit = 3

    override fun getItemCount(): Int {
        // Example: 5 addresses with limit 3 give 3 rows while limiting is on and 5 rows when it is
        // off; an empty list gives 0.
        return if (addresses.isNotEmpty()) {
            if (addresses.size > limit && isLimited) limit else addresses.size
        } else 0
    }

    fun insertData(newData: List<ListAddress>) {
        if (newData.isNotNull()) addresses.clear()
        addresses.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val address = addresses[position]

        (viewHolder as ViewHolder).binding.apply {
            // Reuses the layout params the item got from inflate with its parent and sets the
            // width on each bind, based on orientation.
            val params = viewHolder.itemView.layoutParams
            if (orientation == LinearLayout.VERTICAL) {
                params.width = MATCH_PARENT
                params.height = WRAP_CONTENT
            } else {
                params.width = context.resources.getDimensionPixelSize(R.dimen._225sdp)
                params.height = WRAP_CONTENT
            }
            viewHolder.itemView.layoutParams = params

            tvTitleAddress.text = address.title_address
            tvAddress.text = address.address
            // jarak is converted to a string and formatted by RouteMap.getDistanceToMOrKm.
            distance.text = RouteMap.getDistanceToMOrKm(address.jarak.toString())
        }

        viewHolder.itemView.setOnClickListener {
            // The address is looked up at click time by the position captured at bind time.
            callback.onClickLocation(it, addresses[position])
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ComponentRideLastOrderLocationBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    /**
     * Stores the flag and redraws all rows.
     */
    fun setIsLocaOrigin(value: Boolean) {
        isLocaOrigin = value
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ComponentRideLastOrderLocationBinding): RecyclerView.ViewHolder(binding.root) {

    }

    fun isAdd(add: Boolean) {
        isAddable = add
    }

    fun isEdit(edit: Boolean) {
        isEditable = edit
    }

    fun isLimit(limit: Boolean) {
        isLimited = limit
    }

    fun setLimit(num: Int) {
        limit = num
    }

    interface Callback {
        fun onClickLocation(view: View, entity: ListAddress)
    }
}
