/*
 * Shows saved addresses in a RecyclerView followed by one trailing add-location row, and reports
 * taps through Callback. The host fills the list with insertData and tunes display with the mode
 * setters. getItemCount caps how many addresses appear, and getItemViewType marks only the final
 * position as the add row. onBindViewHolder then fills each row from data by position. Only
 * insertData and setIsLocaOrigin refresh the list themselves.
 */
package com.selrizo.lorneto.adapter

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.databinding.ComponentSearchAddLocationBinding
import com.selrizo.lorneto.databinding.ComponentSearchLocationBinding

class LocationSavedAdapter(
    val context: Context,
    var data: List<ListAddressItem>,
    val callback: Callback
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Copied into each bound item's is_location_origin flag during onBindViewHolder.
     */
    private var locaOrigin = false
    /**
     * editMode shows the more button on address rows and addMode shows the add row; these fields
     * and the limit fields are read only while counting or binding, so their setters take effect
     * at the next refresh.
     */
    private var editMode = true
    private var addMode = true
    /**
     * With limitEnabled set, at most itemLimit addresses are shown before the add row.
     */
    private var limitEnabled = true
    private var itemLimit = 3
    /**
     * View-type ids returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object{
        const val ADD_ITEM = 0
        const val NORMAL_ITEM = 1
    }
    fun setIsLocaOrigin(value: Boolean){
        this.locaOrigin = value
        notifyDataSetChanged()
    }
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
    // The last position is always the "add location" item.
    override fun getItemCount(): Int {
        // Example: 5 addresses with limit 3 and the limit on give 4 rows, three addresses plus the
        // add row; 2 addresses give 3 rows; an empty list still gives the single add row.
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
    /**
     * Because itemCount - 1 never exceeds data.size, every NORMAL_ITEM position indexes an
     * existing address.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position){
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
            val view = ComponentSearchLocationBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolder(view)
        }else{
            val view = ComponentSearchAddLocationBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderAdd(view)
        }
    }
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder.itemViewType == NORMAL_ITEM){
            val item = data[position]
            with((viewHolder as ViewHolder).binding){
                tvLocalitySearchLocation.text = item.title_address
                tvAddressSearchLocation.text = item.address
                ivSearchLocation.setImageResource(R.drawable.ic_place_location)
                if (editMode) ivMoreSearchLocation.visible() else ivMoreSearchLocation.gone()
                // Writes the current origin flag into the item object itself, so the list the
                // caller passed is changed as well.
                item.is_location_origin = locaOrigin
                ivMoreSearchLocation.setOnClickListener {
                    // data[position] is read when the button is tapped, using the position
                    // captured at bind time.
                    callback.onClickActionLocation(it, data[position])
                }
            }
            viewHolder.itemView.setOnClickListener {
                callback.onClickLocation(it, data[position])
            }
        }else{
            with((viewHolder as ViewHolderAdd).binding){
                // A hidden add row still keeps its slot in itemCount.
                if (addMode) viewHolder.itemView.visible() else viewHolder.itemView.gone()
            }
            viewHolder.itemView.setOnClickListener {
                callback.onClickAddLocation(it)
            }
        }
    }
    inner class ViewHolder(val binding: ComponentSearchLocationBinding): RecyclerView.ViewHolder(binding.root)
    inner class ViewHolderAdd(val binding: ComponentSearchAddLocationBinding): RecyclerView.ViewHolder(binding.root)
}
