/*
 * Lists provinces or regencies in a RecyclerView, with a search filter and a single empty-state
 * row when nothing is shown. insertData appends to both the full list and the shown list, and
 * getFilter rebuilds the shown list from the full list and publishes it with a full redraw.
 * setIsRegency chooses whether rows show kota or provinsi and which noun the empty-state texts
 * use, and the same flag is passed back in Callback.onClickRegion when a row is tapped. Row count,
 * view type and binding all read only the shown list.
 */
package com.lorneto.courier.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.response.lorneto.RegencyData
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.lorneto.courier.R
import com.lorneto.courier.databinding.ComponentCourierRegionListBinding
import com.lorneto.courier.databinding.ComponentListEmptyViewBinding

class LocationCourierRegionAdapter(val context: Context, val callback: Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    inner class ViewHolder(val binding: ComponentCourierRegionListBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderEmpty(val binding: ComponentListEmptyViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface Callback {
        fun onClickRegion(pos: Int, isRegency: Boolean, item: RegencyData)
    }

    /**
     * Read at bind time, so a change takes effect on the next bind and the next tap.
     */
    private var isRegency = false
    private var isFilter = false
    /**
     * items holds everything inserted; filteredItems is what the list displays and what taps
     * report from.
     */
    private var items: MutableList<RegencyData> = mutableListOf()
    private var filteredItems: MutableList<RegencyData> = mutableListOf()


    companion object {
        const val EMPTY = 0
        const val NORMAL = 1
    }

    fun setIsFilter(filter: Boolean) {
        isFilter = filter
    }

    fun setIsRegency(value: Boolean) {
        isRegency = value
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null query is treated like an empty one, and the query is lowercased so that
                // matching ignores case.
                val charString = (constraint?.toString() ?: "").lowercase()
                // An empty query yields a copy of items, not the same list object.
                val resultItems = if (charString.isEmpty()) {
                    items.toMutableList()
                } else {
                    val filteredList: MutableList<RegencyData> = mutableListOf()
                    // Names and the query are both lowercased before they are compared.
                    items.filter {
                        // An item matches when either its kota or its provinsi contains the query,
                        // whatever isRegency is set to.
                        it.kota.lowercase().contains(charString) || it.provinsi.lowercase()
                            .contains(charString)
                    }.forEach {
                        filteredList.add(it)
                    }
                    filteredList
                }
                return FilterResults().apply { values = resultItems }
            }

            override fun publishResults(constraint: CharSequence, result: FilterResults) {
                // A null result leaves an empty shown list, which makes the adapter show its one
                // empty-state row.
                filteredItems = if (result.values == null) arrayListOf() else result.values as ArrayList<RegencyData>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Reports one row when nothing is shown so the empty state appears; 0 matches gives count 1
     * with view type EMPTY.
     */
    override fun getItemCount(): Int {
        return if (filteredItems.size > 0) {
            filteredItems.size
        } else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (filteredItems.size > 0) {
            NORMAL
        } else EMPTY
    }

    /**
     * Appends without clearing, so repeated calls add up in both lists, and in filteredItems the
     * new entries join whatever the last filter produced.
     */
    fun insertData(list: MutableList<RegencyData>) {
        items.addAll(list)
        filteredItems.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == NORMAL) {
            val currentItem = filteredItems[position]
            (holder as ViewHolder).run {
                if (isRegency) binding.tvRegionName.text = currentItem.kota
                else binding.tvRegionName.text = currentItem.provinsi
                // The tap passes the position captured when the row was bound, the current
                // isRegency value and the item at that position in filteredItems.
                this.itemView.setOnSafeClickListener {
                    callback.onClickRegion(position, isRegency, filteredItems[position])
                }
            }
        } else {
            (holder as ViewHolderEmpty)
            holder.run {
                // Gives the empty-state container a bottom margin, then fills its texts with
                // Kota/Kabupaten or Provinsi depending on isRegency.
                val params =
                    binding.lineEmptyState.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    0, 0, 0, context.resources.getDimensionPixelSize(R.dimen._30sdp)
                )
                binding.lineEmptyState.layoutParams = params
                binding.run {
                    ivListEmpty.setImageResource(R.drawable.ic_ilus_empty)
                    tvListTitleEmpty.text =
                        "${if (isRegency) "Kota/Kabupaten" else "Provinsi"} yang kamu cari belum ada"
                    tvListSubtitleEmpty.text =
                        "Coba cari ${if (isRegency) "Kota/Kabupaten" else "Provinsi"} lain yaa"
                }
            }
        }
    }

    /**
     * Inflates the region row layout for NORMAL and the empty-state layout for any other view
     * type.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == NORMAL) {
            val binding = ComponentCourierRegionListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ViewHolder(binding)
        } else {
            val binding = ComponentListEmptyViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ViewHolderEmpty(binding)
        }
    }

}
