/*
 * Lists provinces or regencies/cities, filters them by a typed query, and shows a single
 * placeholder row when nothing matches. insertData adds data to both a master list and the
 * displayed list. getFilter's results replace only the displayed list, so clearing the query
 * brings back every row. isRegency decides whether rows and the empty message use the city field
 * or the province field. Tapping a row reports its index, that mode and the item through Callback.
 */
package com.lorneto.ride.adapter.location

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.response.lorneto.RegencyData
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.lorneto.ride.R
import com.lorneto.ride.databinding.ComponentListEmptyRideBinding
import com.lorneto.ride.databinding.ComponentRideRegionListBinding

class LocationRideRegionAdapter (
    val context: Context,
    val callback :Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable{
    companion object {const val EMPTY = 0 ; const val NORMAL = 1 }
    /**
     * Chooses which field a row shows and which label the empty message uses; changing it does not
     * redraw.
     */
    private var isRegency : Boolean = false
    private var isFilter : Boolean = false

    /**
     * Master list that filtering reads from; filteredRegencies holds what the rows show.
     */
    private var regencies : MutableList<RegencyData> = mutableListOf()
    private var filteredRegencies: MutableList<RegencyData> = mutableListOf()

    fun setIsRegency(value : Boolean) { isRegency = value }

    fun setIsFilter(filter : Boolean) { isFilter = filter }

    inner class ViewHolder(
        val binding: ComponentRideRegionListBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderEmpty(
        val binding: ComponentListEmptyRideBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            NORMAL -> ViewHolder(
                ComponentRideRegionListBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
            )
            else -> ViewHolderEmpty(
                ComponentListEmptyRideBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
            )
        }
    }

    // An empty list still shows one placeholder row
    override fun getItemCount(): Int = if (filteredRegencies.size > 0)  filteredRegencies.size else 1

    /**
     * All rows share one type: NORMAL while filtered results exist, otherwise EMPTY for the single
     * placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (filteredRegencies.size > 0) {
            true -> NORMAL
            false -> EMPTY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == NORMAL){
            val item = filteredRegencies[position]
            val binder = (holder as ViewHolder)
            if (isRegency) binder.binding.tvRegionName.text = item.kota
            else binder.binding.tvRegionName.text = item.provinsi
            // The reported item is read from the displayed, filtered list, not from the master
            // list.
            holder.itemView.setOnSafeClickListener {
                callback.onClickRegion(position, isRegency, filteredRegencies[position])
            }
        } else {
            val binder = (holder as ViewHolderEmpty)
            val params = binder.binding.lineEmptyState.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0,0,0, context.resources.getDimensionPixelSize(R.dimen._30sdp))
            binder.binding.lineEmptyState.layoutParams = params

            binder.binding.ivListEmpty.setImageResource(R.drawable.ic_ilus_empty)
            val kRegency = "Kota/Kabupaten"
            val pRegency = "Provinsi"
            // The label in both messages follows isRegency, so the placeholder names whichever
            // level the list is showing.
            binder.binding.tvListTitleEmpty.text = "${if (isRegency){ kRegency } else{ pRegency }} yang kamu cari belum ada"
            binder.binding.tvListSubtitleEmpty.text = "Coba cari ${if (isRegency){ kRegency } else{ pRegency }} lain yaa"
        }
    }

    /**
     * Appends rather than replaces, so calling it twice keeps the earlier rows in both lists.
     */
    fun insertData(list: List<RegencyData>) {
        regencies.addAll(list)
        filteredRegencies.addAll(list)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs this on a worker thread. The match is case-insensitive and checks both
             * provinsi and kota whatever isRegency is, so "jawa" keeps any row whose province or
             * city contains "Jawa".
             */
            override fun performFiltering(charSearch: CharSequence?): FilterResults {
                val charSearchString = charSearch?.toString() ?: ""
                // An empty or null query shows the full list, as a copy separate from regencies.
                val resultList = if (charSearchString.isEmpty())
                    regencies.toMutableList()
                else{
                    val filteredList = mutableListOf<RegencyData>()
                    regencies
                        .filter {
                            (it.provinsi.lowercase().contains(charSearchString.lowercase()) or
                                    it.kota.lowercase().contains(charSearchString.lowercase())) }
                        .forEach { filteredList.add(it) }
                    filteredList
                }
                return FilterResults().apply { values = resultList }
            }

            /**
             * Runs on the main thread; a null result becomes an empty list, which getItemCount
             * turns into the placeholder row.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                filteredRegencies = (results.values ?: arrayListOf<RegencyData>()) as MutableList<RegencyData>
                notifyDataSetChanged()
            }
        }
    }

    interface Callback {
        fun onClickRegion(pos : Int, isRegency : Boolean, item: RegencyData)
    }
}
