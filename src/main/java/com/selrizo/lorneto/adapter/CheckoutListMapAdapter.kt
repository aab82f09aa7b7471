/*
 * Lists route stops with name and formatted distance, followed by one trailing destination row.
 * The row count is always one more than the data size, getItemViewType marks only the last
 * position as the destination, and onCreateViewHolder and onBindViewHolder branch on that type.
 */
package com.selrizo.lorneto.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.response.lorneto.DataRutePerjalanan
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.databinding.ComponentCheckoutDestinationMapsBinding
import com.selrizo.lorneto.databinding.ComponentCheckoutListMapsBinding
import com.selrizo.lorneto.model.location.LocationEntity

class CheckoutListMapAdapter (
    val context: Context,
    val data: List<DataRutePerjalanan>,
    val callback: Callback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val DES_ITEM = 0
        const val NORMAL_ITEM = 1
    }

    /**
     * Click hook for a location entity, handed in through the constructor.
     */
    interface Callback {

        fun onClickItemView(view: View, entity: LocationEntity)
    }

    /**
     * Example: three stops give four rows, positions 0 to 2 normal and 3 the destination; an empty
     * list still gives the single destination row.
     */
    override fun getItemCount(): Int {

        // One extra row at the end for the destination item
        return if (data.size > 0) {
            data.size + 1
        } else {
            1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Depends on getItemCount, so the destination type always lands on the last index and
        // data[position] is only read for positions below data.size.
        if (position != itemCount - 1) {
            return NORMAL_ITEM

        }
        return DES_ITEM
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder.itemViewType == NORMAL_ITEM) {
            val perjalanan = data[position]
            val holder = viewHolder as ViewHolder

            holder.binding.tvNameResto.text = perjalanan.nama_lokasi
            // The raw travel distance is turned into a string and formatted by
            // RouteMap.getDistanceToMOrKm before display.
            var distanceResto: String = RouteMap.getDistanceToMOrKm(perjalanan.jarak_tempuh_normal.toString())
            holder.binding.tvDistanceResto.text = distanceResto

        } else {
            val holder = viewHolder as ViewHolderDestin
        }

    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == NORMAL_ITEM) {
            return ViewHolder(
                ComponentCheckoutListMapsBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )

        }


        return ViewHolderDestin(
            ComponentCheckoutDestinationMapsBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    inner class ViewHolder(val binding: ComponentCheckoutListMapsBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderDestin(val binding: ComponentCheckoutDestinationMapsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
