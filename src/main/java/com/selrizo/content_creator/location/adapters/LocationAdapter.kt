/*
 * Supplies merchant rows to a RecyclerView: each row is inflated from the location item layout and
 * filled by LocationVH, which also reports row clicks to the listener passed in here.
 */
package com.selrizo.content_creator.location.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.content_creator.databinding.ItemLocationBinding
import com.selrizo.content_creator.location.viewholders.LocationVH
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_resto.models.MerchantModel
import java.util.ArrayList

class LocationAdapter(
    val context: Context,
    val list: ArrayList<MerchantModel>,
    val listener: BaseItemInterface
) : RecyclerView.Adapter<LocationVH>() {
    /**
     * The row count reads the shared list directly, so any caller that changes the list must
     * notify the adapter.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: LocationVH, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationVH {
        val binding = ItemLocationBinding.inflate(LayoutInflater.from(context), parent, false)
        return LocationVH(binding, listener)
    }
}
