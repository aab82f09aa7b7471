/*
 * Shows saved addresses as a horizontal row of chips followed by one trailing other-location
 * entry, and reports taps through Callback. The counting and view-type rules match
 * LocationSavedAdapter: getItemCount caps the addresses at itemLimit when limitEnabled is set, and
 * only the last position is ADD_ITEM. Address entries show only title_address and report taps
 * through onClickLocation. The trailing entry reports taps through onClickAddLocation and shows
 * its divider only when addresses precede it.
 */
package com.selrizo.lorneto.adapter

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.databinding.ComponentRecommendedLocationHorizontalBinding
import com.selrizo.lorneto.core.databinding.ComponentRecommendedOtherLocationHorizontalBinding

class LocationSavedHorizontalAdapter(
    val context: Context,
    var data: List<ListAddressItem>,
    val callback: Callback
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var locaOrigin = false
    private var editMode = true
    private var addMode = true
    private var limitEnabled = true
    private var itemLimit = 3
    companion object{
        const val ADD_ITEM = 0
        const val NORMAL_ITEM = 1
    }
    fun setIsLocaOrigin(value: Boolean){
        this.locaOrigin = value
        notifyDataSetChanged()
    }
    /**
     * These setters do not notify the adapter, so their values apply at the next count or bind.
     */
    fun isAdd(add: Boolean){
        this.addMode = add
    }
    fun isEdit(edit: Boolean){
        this.editMode = edit
    }
    fun isLimit(limit: Boolean){
        this.limitEnabled = limit
    }
    fun setLimit(num: Int){
        this.itemLimit = num
    }
    // The last position is always the "other location" item.
    override fun getItemCount(): Int {
        // Example: 4 addresses with limit 3 and the limit on give 4 entries, the last being the
        // other-location chip; with the limit off they give 5.
        return if (data.isNotEmpty()){
            if (data.size > itemLimit && limitEnabled){
                itemLimit+1
            }else{
                data.size + 1
            }
        }else{
            1
        }
    }
    override fun getItemViewType(position: Int): Int {
        return when (position){
            // With an empty list, position 0 is the other-location entry.
            itemCount - 1 -> ADD_ITEM
            else -> NORMAL_ITEM
        }
    }
    fun insertData(newData: List<ListAddressItem>) {
        this.data = newData
        notifyDataSetChanged()
    }
    interface Callback {
        fun onClickLocation(view: View, entity: ListAddressItem)
        fun onClickActionLocation(view: View, entity: ListAddressItem)
        fun onClickAddLocation(view: View)
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == NORMAL_ITEM){
            val view = ComponentRecommendedLocationHorizontalBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolder(view)
        }else{
            val view = ComponentRecommendedOtherLocationHorizontalBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderAdd(view)
        }
    }
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder.itemViewType == NORMAL_ITEM){
            // NORMAL_ITEM positions stay below data.size because the count adds only one entry
            // beyond the addresses shown.
            val item = data[position]
            with((viewHolder as ViewHolder).binding){
                chipLocationRecommendation.text = item.title_address
            }
            // The whole item view takes taps here; data is read at click time at the bound
            // position.
            viewHolder.itemView.setOnClickListener {
                callback.onClickLocation(it, data[position])
            }
        }else{
            with((viewHolder as ViewHolderAdd).binding){
                // Whether shown or hidden, the entry keeps its slot in itemCount.
                if (addMode) viewHolder.itemView.visible() else viewHolder.itemView.gone()
                // The divider appears only when addresses precede this entry; itemCount 1 means
                // the list is empty, so there is nothing to separate.
                if (itemCount == 1){
                    mdDivider.gone()
                }else if (itemCount > 1){
                    mdDivider.visible()
                }else{
                    mdDivider.gone()
                }
                // Here the tap is taken by the chip, not by the whole item view as on address
                // entries.
                chipLocationRecommendation.setOnClickListener {
                    callback.onClickAddLocation(it)
                }
            }
        }
    }
    inner class ViewHolder(val binding: ComponentRecommendedLocationHorizontalBinding): RecyclerView.ViewHolder(binding.root)
    inner class ViewHolderAdd(val binding: ComponentRecommendedOtherLocationHorizontalBinding): RecyclerView.ViewHolder(binding.root)
}
