/*
 * Shows a filterable list of region entries, labelled by either the kota or the provinsi field
 * depending on a mode flag, with a single placeholder row when nothing is displayed. insertData
 * appends to both the master list and the displayed list. The Filter rebuilds the displayed list
 * from the master list by case-insensitive substring match on either field. Row clicks send the
 * position, the mode and the entry to the Callback. setIsRegency does not refresh the list, so it
 * has to be called before rows bind.
 */
package com.lorneto.shop.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.response.lorneto.RegencyData
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.lorneto.shop.R
import com.lorneto.shop.databinding.ComponentListEmptyShopBinding
import com.lorneto.shop.databinding.ComponentShopRegionListBinding
import java.util.Locale

/**
 * Location Shop Region Adapter
 *
 * Displays a list of region
 */

class LocationShopRegionAdapter(
    val context: Context,
    val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {
    /**
     * Master list that filtering always starts from; only insertData adds to it, and nothing here
     * removes entries.
     */
    private var regencies = mutableListOf<RegencyData>()
    /**
     * Rows actually displayed; publishResults replaces it wholesale, so it can hold a different
     * list object than the one insertData filled.
     */
    private var filteredRegencies = mutableListOf<RegencyData>()
    private var isRegency: Boolean = false
    private var isFilter: Boolean = false

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Both the query and the fields are lowercased with Locale.ROOT, so matching does
                // not depend on device locale; e.g. query "JA" matches a field "Jawa Barat".
                val query = (constraint?.toString() ?: "").lowercase(Locale.ROOT)

                // An empty or null query yields a copy of regencies, so the full list is shown.
                val resultRegencies = if (query.isEmpty()) {
                    regencies.toMutableList()
                } else {
                    // An entry is kept if either field contains the query, whichever field the
                    // current mode displays, so a row can match on text it does not show.
                    regencies.filter { item ->
                        (item.provinsi.lowercase(Locale.ROOT).contains(query) ||
                                item.kota.lowercase(Locale.ROOT).contains(query))
                    }
                        .toMutableList()
                }

                return FilterResults().apply { values = resultRegencies }
            }

            override fun publishResults(
                constraint: CharSequence,
                results: FilterResults
            ) {
                // Runs on the main thread after performFiltering; a null result empties the
                // displayed list, and getItemCount then reports the single placeholder row.
                filteredRegencies =
                    if (results.values == null) ArrayList()
                    else results.values as ArrayList<RegencyData>

                notifyDataSetChanged()
            }
        }
    }

    /**
     * Never returns 0: an empty displayed list still gives one row, so size 0 gives count 1 with
     * type EMPTY and the empty-state view.
     */
    override fun getItemCount(): Int = if (filteredRegencies.size > 0) filteredRegencies.size else 1

    override fun getItemViewType(position: Int): Int =
        if (filteredRegencies.size > 0) NORMAL else EMPTY

    fun insertData(list: List<RegencyData>) {
        regencies.addAll(list)
        // Appends without clearing, so each call adds to what earlier calls inserted; the two
        // lists match only until a filter runs.
        filteredRegencies.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder.itemViewType == NORMAL) {
            val item = filteredRegencies[position]
            val holder = viewHolder as ViewHolder

            if (isRegency) holder.binding.tvRegionName.text = item.kota else holder.binding.tvRegionName.text =
                item.provinsi

            // The handler reads filteredRegencies at the position captured at bind time, and it
            // does so when tapped.
            viewHolder.itemView.setOnSafeClickListener { callback.onClickRegion(position, isRegency, filteredRegencies[position]) }
        } else {
            val holder = viewHolder as ViewHolderEmpty
            // The bottom margin is reapplied on every bind of the empty row, using a scaled
            // dimension resource.
            val param =
                holder.binding.lineEmptyState.layoutParams as ViewGroup.MarginLayoutParams
            param.setMargins(
                0,
                0,
                0,
                context.resources.getDimensionPixelSize(R.dimen._30sdp)
            )
            holder.binding.lineEmptyState.layoutParams = param

            holder.binding.ivListEmpty.setImageResource(R.drawable.ic_ilus_empty)
            // The empty-state texts follow the same isRegency flag that picks the label for normal
            // rows.
            holder.binding.tvListTitleEmpty.text =
                "${if (isRegency) "Kota/Kabupaten" else "Provinsi"} yang kamu cari belum ada"
            holder.binding.tvListSubtitleEmpty.text =
                "Coba cari ${if (isRegency) "Kota/Kabupaten" else "Provinsi"} lain yaa"
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The view type comes from getItemViewType, so NORMAL inflates a region row and any other
        // value inflates the shared empty-state layout.
        return if (viewType == NORMAL) {
            val binding = ComponentShopRegionListBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            ViewHolder(binding)
        } else {
            val binding = ComponentListEmptyShopBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            ViewHolderEmpty(binding)
        }
    }

    fun setIsFilter(filter: Boolean) {
        isFilter = filter
    }

    fun setIsRegency(value: Boolean) {
        isRegency = value
    }

    inner class ViewHolder(val binding: ComponentShopRegionListBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderEmpty(val binding: ComponentListEmptyShopBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface Callback {
        fun onClickRegion(pos: Int, isRegency: Boolean, item: RegencyData)
    }

    companion object {
        const val EMPTY = 0
        const val NORMAL = 1
    }
}
