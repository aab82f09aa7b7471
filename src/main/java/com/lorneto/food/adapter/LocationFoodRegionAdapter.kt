/*
 * Lists provinces or cities/regencies from RegencyData and lets a text query narrow the list
 * through the Filterable interface. insertData appends rows to both the full list and the shown
 * list. The Filter searches the full list, then swaps its result in as the shown list and rebinds
 * every row. The caller-set isRegency flag picks whether rows show the city or the province name
 * and which wording the empty state uses, and it is passed back with each click. When the shown
 * list is empty, one empty-state row takes its place.
 */
package com.lorneto.food.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.response.lorneto.RegencyData
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentEmptyListFoodBinding
import com.lorneto.food.databinding.ComponentFoodRegionListBinding

class LocationFoodRegionAdapter(
    val context: Context,
    val callback: Callback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    companion object {
        const val EMPTY = 0
        const val NORMAL = 1
    }

    var isRegency: Boolean = false
    var isFilter: Boolean = false
    /**
     * Holds every row ever inserted. The filter always searches this list, never the shown one.
     */
    private var allData: MutableList<RegencyData> = mutableListOf()
    /**
     * Holds the rows currently shown. Positions given to onBindViewHolder and to the click
     * callback index into this list.
     */
    private var filteredData: MutableList<RegencyData> = mutableListOf()

    override fun getItemCount(): Int {
        // An empty shown list still reports one item so the empty-state row can appear. For
        // example, a query matching nothing gives a count of 1 with view type EMPTY.
        return if (filteredData.size > 0) filteredData.size else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (filteredData.size > 0) NORMAL else EMPTY
    }

    /**
     * Appends rather than replaces, so inserting the same list twice doubles every row. New rows
     * go straight into the shown list even if a query is active.
     */
    fun insertData(list: List<RegencyData>) {
        allData.addAll(list)
        filteredData.addAll(list)
        this.notifyDataSetChanged()
    }

    fun setIsFilter(filter: Boolean) {
        isFilter = filter
    }

    fun setIsRegency(value: Boolean) {
        isRegency = value
    }

    /**
     * Resets only the flags. The shown list stays as the last filter left it until the filter runs
     * again.
     */
    fun resetFilter(isRegency: Boolean) {
        this.isRegency = isRegency
        isFilter = false
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if(viewHolder.itemViewType == NORMAL){
            val data = filteredData[position]
            val holder = viewHolder as ViewHolder

            // The flag is read at bind time, so after isRegency changes, a row switches between
            // city and province text only once it is rebound.
            if (isRegency) {
                holder.binding.tvRegionName.text = data.kota
            } else {
                holder.binding.tvRegionName.text = data.provinsi
            }
            // The listener looks the row up again when clicked, so it reports whatever sits at
            // this position in the shown list at that moment.
            viewHolder.itemView.setOnSafeClickListener {
                this.callback.onClickRegion(position, isRegency, filteredData[position])
            }
        } else {
            val holder = viewHolder as ViewHolderEmpty

            // Sets the bottom margin from a dimension resource on every bind, which overrides any
            // margin in the layout.
            val ll = holder.binding.lineEmptyState.layoutParams as ViewGroup.MarginLayoutParams
            ll.setMargins(0,0,0, context.resources.getDimensionPixelSize(R.dimen._30sdp))
            holder.binding.lineEmptyState.layoutParams = ll

            holder.binding.ivListEmpty.setImageResource(R.drawable.ic_ilus_empty)
            holder.binding.tvListTitleEmpty.text = "${if(isRegency) "Kota/Kabupaten" else "Provinsi"} yang kamu cari belum ada"
            holder.binding.tvListSubtitleEmpty.text = "Coba cari ${if(isRegency) "Kota/Kabupaten" else "Provinsi"} lain yaa"
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == NORMAL) {
            val binding = ComponentFoodRegionListBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            return ViewHolder(binding)
        } else{
            val binding = ComponentEmptyListFoodBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            return ViewHolderEmpty(binding)
        }
    }

    interface Callback {
        fun onClickRegion(pos: Int, isRegency: Boolean, item: RegencyData)
    }

    override fun getFilter(): Filter {
        return object: Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint is treated as an empty query.
                val charSearch = (constraint?.toString() ?: "").lowercase()
                val resultData: MutableList<RegencyData>
                // An empty query yields a copy of the full list, so the shown list is a separate
                // list object from allData.
                if (charSearch.isEmpty()) {
                    resultData = allData.toMutableList()
                } else {
                    val resultList = mutableListOf<RegencyData>()
                    for (row in allData) {
                        // Both the row text and the query are lowercased; for example, "Jawa Barat"
                        // becomes "jawa barat", which a query of "jawa" matches.
                        val matchProvince = row.provinsi.lowercase().contains(charSearch)
                        val matchCity = row.kota.lowercase().contains(charSearch)
                        if (matchCity || matchProvince) {
                            resultList.add(row)
                        }
                    }
                    resultData = resultList
                }
                val filterResults = FilterResults()
                filterResults.values = resultData
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // Runs after performFiltering. A null result becomes an empty list, which then
                // shows the single empty-state row.
                filteredData = results.values as MutableList<RegencyData>? ?: mutableListOf()
                notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolder(val binding: ComponentFoodRegionListBinding): RecyclerView.ViewHolder(binding.root)
    inner class ViewHolderEmpty(val binding : ComponentEmptyListFoodBinding): RecyclerView.ViewHolder(binding.root)
}
