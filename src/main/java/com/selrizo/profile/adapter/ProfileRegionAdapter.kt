/*
 * Lists regions for the user to pick from, with a text filter and a placeholder row when nothing
 * is shown. insertData appends to both the master list and the shown list. The Filter searches the
 * master list and replaces the shown list. setIsRegency chooses whether rows show kota or
 * provinsi, sets the empty-state wording and sets the flag passed to the callback. A tap reports
 * the position in the shown list together with the item.
 */
package com.selrizo.profile.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.profile.R
import com.selrizo.profile.analytics.models.ProfileRegencyData
import com.selrizo.profile.databinding.ComponentListEmptyBinding
import com.selrizo.profile.databinding.ComponentProfileRegionalBinding
import com.selrizo.lorneto.core.utils.setOnSafeClickListener

@SuppressLint("NotifyDataSetChanged")
class ProfileRegionAdapter(
    val context: Context,
    val callback : Callback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * getItemViewType picks NORMAL or EMPTY by whether filteredItems has entries, not by position.
     */
    companion object {
        const val EMPTY = 0
        const val NORMAL = 1
    }

    private var isRegency = false
    private var isFilter = false

    /**
     * allItems is the source that every filter run searches. filteredItems is what the rows show,
     * indexed by position.
     */
    private var allItems : MutableList<ProfileRegencyData> = mutableListOf()
    private var filteredItems : MutableList<ProfileRegencyData> = mutableListOf()

    inner class ViewHolder(  val binding: ComponentProfileRegionalBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderEmpty(val binding: ComponentListEmptyBinding) :
        RecyclerView.ViewHolder(binding.root){

    }

    /**
     * Any type other than NORMAL, EMPTY included, inflates the empty-state layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder= when (viewType)
    {
            NORMAL -> {
                val binding =
                    ComponentProfileRegionalBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                ViewHolder(binding)
            }

            else -> {
                val binding =
                    ComponentListEmptyBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                ViewHolderEmpty(binding)
            }
        }

    /**
     * performFiltering runs on a worker thread and publishResults on the UI thread. The list is
     * assigned only in the second, followed by notifyDataSetChanged.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(query: CharSequence?): FilterResults {
                // A null query counts as empty, and an empty query returns a copy of every item,
                // so clearing the search brings back the full list.
                val constraintString = query?.toString() ?: ""
                // For example, the query "AR" keeps an item whose kota is "Garut", because both
                // sides are lowercased before the check.
                val result = if (constraintString.isEmpty()) allItems.toMutableList()
                else allItems.filter(
                    predicate = filter@{
                        // Keeps an item if the lowercased province or city name contains the
                        // lowercased query text.
                        if (it.provinsi.lowercase().contains(constraintString.lowercase()) ||
                            it.kota.lowercase().contains(constraintString.lowercase())) return@filter true
                        else return@filter false
                    }
                ).toMutableList()


                return FilterResults().also {
                    it.values = result
                }
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // A null result becomes an empty list. The shown list is replaced as a whole while
                // allItems stays untouched, so later queries still search everything.
                filteredItems = (filterResults.values ?: mutableListOf<ProfileRegencyData>()) as ArrayList<ProfileRegencyData>

                notifyDataSetChanged()
            }
        }
    }


    /**
     * Every position gets the same type, so when filteredItems is empty the only row, position 0,
     * is the placeholder.
     */
    override fun getItemViewType(position: Int): Int = when {
        filteredItems.size > 0 -> NORMAL
        else -> EMPTY
    }

    // An empty list still shows a single placeholder row.
    override fun getItemCount(): Int = when {
        filteredItems.size > 0 -> filteredItems.size
        else -> 1
    }

    @SuppressLint("NotifyDataSetChanged")
    fun insertData(list: List<ProfileRegencyData>){

        // The data is appended rather than swapped in, so calling this twice with the same data
        // lists each item twice.
        allItems.addAll(list)
        filteredItems.addAll(list)
        notifyDataSetChanged()
    }

    fun setIsFilter(filter: Boolean) {
        isFilter = filter
    }

    /**
     * Nothing is notified here, so visible rows switch field only when they are next rebound, for
     * example after insertData or a filter result.
     */
    fun setIsRegency(value: Boolean) {
        isRegency = value
    }

    /**
     * Called for taps on data rows with the adapter position, the current isRegency flag and the
     * tapped item.
     */
    interface Callback {
        fun onClickRegion(pos : Int, isRegency : Boolean,item : ProfileRegencyData)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (viewHolder.itemViewType == NORMAL)
        {
            // Only NORMAL rows reach this branch, and they exist only while filteredItems has
            // entries, so i is within its range.
            val data : ProfileRegencyData = filteredItems[i]
            (viewHolder as ViewHolder)
                .apply {
                    if (isRegency){
                        binding.tvRegionName.text = data.kota
                    }else{
                        binding.tvRegionName.text = data.provinsi
                    }
                }

            // The listener keeps i from bind time and reads filteredItems when tapped. Each filter
            // publish rebinds every row, so the index stays in step with the shown list.
            viewHolder.itemView.setOnSafeClickListener {
                callback.onClickRegion(i,isRegency,filteredItems[i])
            }
        }
        else
        {
            (viewHolder as ViewHolderEmpty)
                .apply {
                    // Gives the empty-state line view a bottom margin from the _30sdp dimension,
                    // then assigns layoutParams again so the change is applied.
                    val optionCategoryTypeMargin = binding.line.layoutParams as ViewGroup.MarginLayoutParams
                    optionCategoryTypeMargin.setMargins(0,0,0,context.resources.getDimensionPixelSize(R.dimen._30sdp))
                    binding.line.layoutParams = optionCategoryTypeMargin
                    binding.ivListEmpty.setImageResource(R.drawable.ic_ilus_empty)
                    // The title and subtitle name the kind of region being searched, chosen by
                    // isRegency.
                    binding.tvListTitleEmpty.text = "${if (isRegency)"Kota/Kabupaten" else "Provinsi"} yang kamu cari belum ada"
                    binding.tvListSubtitleEmpty.text = "Coba cari ${if (isRegency)"Kota/Kabupaten" else "Provinsi"} lain yaa"

                }
        }
    }
}
