/*
 * Shows wishlisted merchants as header rows, each holding a nested WishlistChildAdapter of its
 * products, and filters them with a search string. insertData fills both the shown list and
 * allItems, which is the list the filter reads. The filter swaps in a new items list and redraws
 * everything. On each bind, the merchant's distance is compared with maxRange to pick which chip
 * shows and whether the child rows are flagged as out of range. Clicks on child rows are passed
 * straight to the header Callback.
 */
package com.lorneto.food.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.DataProductWishlist
import com.selrizo.lorneto.core.data.response.lorneto.DataWishlist
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentWishlistHeaderBinding

class WishlistHeaderAdapter(
    val context: Context,
    list: List<DataWishlist>,
    private var maxRange: Int,
    val callback: Callback
) :
    RecyclerView.Adapter<WishlistHeaderAdapter.WishlistHeaderViewHolder>(), Filterable {

    /**
     * The list currently shown. The constructor list is shown at first, but allItems starts empty,
     * so running a filter before insertData leaves nothing on screen.
     */
    var items = list
    var allItems: List<DataWishlist> = ArrayList()
    /**
     * This is reassigned on every bind, so it only refers to the child adapter of the row bound
     * most recently.
     */
    lateinit var adapterChild: WishlistChildAdapter

    interface Callback {
        fun onClickHeader(position: Int, data: DataWishlist)
        fun onChildClick(dataHeader: DataWishlist, childPosition: Int, childData : DataProductWishlist)
        fun onWishlistClick(dataHeader: DataWishlist, childPosition: Int, childData : DataProductWishlist)
    }

    override fun getFilter(): Filter {
        return object : Filter(){
            override fun performFiltering(constraints: CharSequence?): FilterResults {
                val filterPattern = constraints.toString().lowercase()

                val filtered: List<DataWishlist>
                // Queries shorter than three characters bring back the full list. For example,
                // "ab" shows every merchant and "abc" starts matching. Both sides are lowercased,
                // so matching ignores case.
                if (filterPattern.length >= 3) {
                    val matches: MutableList<DataWishlist> = ArrayList()
                    val productMatches: MutableList<DataWishlist> = ArrayList()
                    // merchants whose name or address matches
                    allItems.forEach {
                        if (it.nama_merchant.lowercase().contains(filterPattern) || it.alamat_merchant.lowercase().contains(filterPattern)) {
                            matches.add(it)
                        }
                    }

                    // each merchant reduced to its matching products
                    allItems.forEach {child->
                        if (matches.contains(child)) return@forEach
                        // Merchants already matched by name or address are skipped, so they keep
                        // all their products and are not added twice. Every other merchant is
                        // copied with produk narrowed to the products whose names contain the
                        // pattern. Copying leaves the entries in allItems untouched.
                        val matchingProducts = ArrayList(child.produk.filter { product ->
                                product.nama_produk.lowercase().contains(filterPattern)
                        })
                        val filteredItemChild = ArrayList<DataProductWishlist>()
                        filteredItemChild.addAll(matchingProducts)
                        val filterItem = child.copy(produk = filteredItemChild)
                        productMatches.add(filterItem)
                    }

                    // Only merchants with at least one matching product are kept. They are
                    // appended after the name and address matches, so those always come first in
                    // the result.
                    productMatches.forEach {
                        if (it.produk.isNotEmpty()) {
                            matches.add(it)
                        }
                    }
                    filtered = matches
                }else{
                    filtered=allItems
                }

                val filterResult = FilterResults()
                filterResult.values = filtered
                return filterResult
            }

            override fun publishResults(constraints: CharSequence?, results: FilterResults) {
                // If the result values are null, an empty list is used instead.
                items = results.values as MutableList<DataWishlist>? ?: ArrayList()
                notifyDataSetChanged()
            }

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Sets items and allItems to the same list, which drops any filter currently applied.
     */
    fun insertData(data: List<DataWishlist>) {
        this.items = data
        this.allItems = data
        notifyDataSetChanged()
    }

    /**
     * maxRange is compared against jarak multiplied by 1000. Changing it redraws every row so the
     * chips and child flags update.
     */
    fun setMaxRange(max: Int) {
        maxRange = max
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WishlistHeaderViewHolder, position: Int) {
        holder.bindView(items[position], position, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WishlistHeaderViewHolder {
        val binding = ComponentWishlistHeaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return WishlistHeaderViewHolder(binding)
    }

    inner class WishlistHeaderViewHolder(val binding: ComponentWishlistHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: DataWishlist, position: Int, callback: Callback) {

            val distanceMeter = data.jarak.toDouble() * 1000.0

            // For example, jarak 1.5 gives 1500.0, and with maxRange 1000 only chipRange shows.
            // Within range, chip shows only when is_operasional is not 1. Every branch sets both
            // chips because holders are recycled and would otherwise keep stale visibility.
            if (distanceMeter > maxRange) {
                UIExtensions.gone(binding.chip)
                UIExtensions.visible(binding.chipRange)
            } else {
                UIExtensions.gone(binding.chipRange)
                if (data.is_operasional == 1) {
                    UIExtensions.gone(binding.chip)
                } else {
                    UIExtensions.visible(binding.chip)
                }
            }

            binding.tvName.text = data.nama_merchant
            binding.tvAddress.text = data.alamat_merchant

            // A fresh child adapter is built on each bind and given the out-of-range flag. Its two
            // callbacks pass their arguments unchanged to the header callback.
            adapterChild = WishlistChildAdapter(
                data.produk,
                data,
                distanceMeter > maxRange,
                object : WishlistChildAdapter.CallbackChild {
                    override fun onChildClick(
                        dataHeader: DataWishlist,
                        childPosition: Int,
                        childData: DataProductWishlist
                    ) {
                        callback.onChildClick(dataHeader, childPosition, childData)//mapping from child cb to head callback
                    }

                    override fun onWishlistClick(
                        dataHeader: DataWishlist,
                        childPosition: Int,
                        childData: DataProductWishlist
                    ) {
                        callback.onWishlistClick(dataHeader, childPosition, childData)//mapping from child cb to head callback
                    }
                })
            binding.rvChild.adapter = adapterChild

            // Only is_jastip equal to 1 gets the Jastip icon, colour and label. Any other value
            // gets the Bisnis Plus styling and shows lineJastip.
            if(data.is_jastip == 1) {
                UIExtensions.gone(binding.lineJastip)
                binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_jastip))
                binding.icon.imageTintList = ContextCompat.getColorStateList(context,R.color.p_50)
                binding.tvJastip.text = "Jastip"
                binding.tvJastip.setTextColor(ContextCompat.getColorStateList(context, R.color.p_50))

            }else{
                UIExtensions.visible(binding.lineJastip)
                binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_circle))
                binding.icon.imageTintList = ContextCompat.getColorStateList(context,R.color.blue_check)
                binding.tvJastip.text = "Bisnis Plus"
                binding.tvJastip.setTextColor(ContextCompat.getColorStateList(context, R.color.blue_check))
            }
            // position is captured at bind time. notifyDataSetChanged rebinds every row after
            // filtering, so it refers to an index in the current items.
            itemView.setOnClickListener {
                fun onClick(view: View) {
                    callback.onClickHeader(position, data)
                }
                onClick(it)
            }

        }
    }
}
