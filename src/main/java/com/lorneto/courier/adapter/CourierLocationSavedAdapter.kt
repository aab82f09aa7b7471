/*
 * Shows saved addresses followed by one trailing "add location" row, using two view types and two
 * holders. getItemCount and getItemViewType together decide the layout: the last position is
 * always the add row, and when limiting is on only the first limit addresses appear. Flags set
 * through isAdd, isEdit, isLimit and setLimit change how rows are counted and bound but don't
 * redraw, so they take effect on the next insertData or setIsLocaOrigin. Taps on a row, on its
 * more icon or on the add row go to Callback.
 */
package com.lorneto.courier.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.lorneto.courier.R
import com.lorneto.courier.databinding.ComponentCourierSearchAddLocationBinding
import com.lorneto.courier.databinding.ComponentCourierSearchLocationBinding

class CourierLocationSavedAdapter(
    val context: Context,
    val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled only by insertData, which replaces its contents.
     */
    private var items = arrayListOf<ListAddressItem>()
    private var editEnabled = true
    private var addEnabled = true
    private var limitEnabled = true

    private var locaOrigin = false
    private var limit = 3

    companion object {
        /**
         * These are the view type ids, and ADD_ITEM is used only for the final position.
         */
        const val NORMAL_ITEM = 1
        const val ADD_ITEM = 0
    }

    interface Callback {
        fun onClickActionLocation(view: View, entity: ListAddressItem)
        fun onClickLocation(view: View, entity: ListAddressItem)
        fun onClickAddLocation(view: View)
    }

    override fun getItemCount(): Int {
        // The count includes the add row. With 5 addresses and limit 3 it is 4 (three addresses
        // plus add), with 2 addresses it is 3, and with none it is 1, so only the add row shows.
        if(items.isNotEmpty()) return if (items.size > limit && limitEnabled) limit + 1 else items.size + 1
        else return 1
    }

    override fun getItemViewType(position: Int): Int {
        return when(position) {
            // Position itemCount - 1 is the add row, so with no addresses position 0 is ADD_ITEM
            // and items is never indexed.
            itemCount - 1 -> ADD_ITEM
            else -> NORMAL_ITEM
        }
    }

    fun insertData(dataItems: List<ListAddressItem>) {
        if(dataItems.isNotNull()) items.clear()
        items.addAll(dataItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when(viewHolder.itemViewType){
            NORMAL_ITEM -> {
                val data = items[position]
                val holder = viewHolder as ViewHolder

                holder.binding.tvLocalitySearchLocation.text = data.title_address
                holder.binding.tvAddressSearchLocation.text = data.address

                holder.binding.ivSearchLocation.setImageResource(R.drawable.ic_view_location_list)

                with(UIExtensions) {
                    if(editEnabled) holder.binding.ivMoreSearchLocation.visible()
                    else holder.binding.ivMoreSearchLocation.gone()
                }

                // Writes the adapter-wide origin flag onto each bound address, so the entity
                // handed to the callbacks carries it.
                data.is_location_origin = locaOrigin

                // The listener looks up items[position] when tapped, using the position captured
                // at bind time.
                holder.binding.ivMoreSearchLocation.setOnClickListener {
                    callback.onClickActionLocation(it, items[position])
                }

                viewHolder.itemView.setOnClickListener {
                    callback.onClickLocation(it, items[position])
                }

            }

            else -> {
                val holder = viewHolder as ViewHolderAdd

                with(UIExtensions) {
                    // Hiding the add row still leaves it counted in itemCount.
                    if(addEnabled) viewHolder.itemView.visible()
                    else viewHolder.itemView.gone()
                }

                viewHolder.itemView.setOnClickListener {
                    callback.onClickAddLocation(it)
                }

            }
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == NORMAL_ITEM) {
            val inflater = ComponentCourierSearchLocationBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return ViewHolder(inflater)
        }

        else {
            val inflater = ComponentCourierSearchAddLocationBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return ViewHolderAdd(inflater)
        }

    }

    inner class ViewHolder(val binding: ComponentCourierSearchLocationBinding): RecyclerView.ViewHolder(binding.root){

    }

    inner class ViewHolderAdd(val binding: ComponentCourierSearchAddLocationBinding): RecyclerView.ViewHolder(binding.root){

    }

    /**
     * Unlike the other setters, this one redraws at once.
     */
    fun setIsLocaOrigin(value: Boolean) {
        this.locaOrigin = value
        notifyDataSetChanged()
    }

    fun isAdd(value: Boolean) {
        this.addEnabled = value
    }

    fun isEdit(value: Boolean) {
        this.editEnabled = value
    }

    fun isLimit(value: Boolean) {
        this.limitEnabled = value
    }

    fun setLimit(limit: Int) {
        this.limit = limit
    }

}
