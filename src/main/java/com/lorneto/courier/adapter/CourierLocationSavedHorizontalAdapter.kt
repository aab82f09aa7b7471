/*
 * Shows saved addresses as a horizontal list of tappable rows that always ends with one "add
 * location" row, and reports taps to the host through Callback. Which saved rows appear comes from
 * getItemCount, which trims the list to the limit when limiting is on. getItemViewType treats the
 * final position as the add row. The setters for limit, add visibility and origin flag only change
 * fields, so their effect appears on the next bind; setIsLocaOrigin and insertData trigger that
 * bind themselves.
 */
package com.lorneto.courier.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.databinding.ComponentRecommendedLocationHorizontalBinding
import com.selrizo.lorneto.core.databinding.ComponentRecommendedOtherLocationHorizontalBinding

/**
 * The host supplies Callback to receive both the tap on a saved location and the tap on the add
 * row.
 */
class CourierLocationSavedHorizontalAdapter(
    val context: Context,
    val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * ADD_ITEM and NORMAL_ITEM are the view types that onCreateViewHolder and onBindViewHolder
     * branch on.
     */
    companion object {
        const val ADD_ITEM: Int = 0
        const val NORMAL_ITEM: Int = 1
    }

    private var items = ArrayList<ListAddressItem>()
    private var addVisible: Boolean = true
    /**
     * This is the most saved rows shown while limitEnabled is true; the add row is not counted in
     * it.
     */
    private var limit: Int = 3
    private var limitEnabled: Boolean = true

    private fun onLocationClick(position: Int, v: View) {
        val data = items[position]
        callback.onClickLocation(v, data)
    }

    private fun onAddClick(v: View) {
        callback.onClickAddLocation(v)
    }

    // Saved locations (capped at the limit when enabled) plus the trailing add item
    override fun getItemCount(): Int = if (items.isNotEmpty()) {
        if (items.size > limit && limitEnabled)
            limit + 1 else items.size + 1
    } else
        1

    /**
     * Because the add row is always last, positions 0 to itemCount-2 index straight into items and
     * are never past the trimmed limit.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == itemCount - 1) ADD_ITEM  else NORMAL_ITEM

    /**
     * When newData passes isNotNull the old items are cleared first, so the call replaces the list
     * rather than appending to it.
     */
    fun insertData(newData: List<ListAddressItem>) {
        if (newData.isNotNull()) {
            items.clear()
        }
        items.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder.itemViewType == NORMAL_ITEM) {
            val data = items[position]
            val holder = viewHolder as ViewHolder
            holder.binding.chipLocationRecommendation.text = data.title_address
            // Each bind writes the adapter-wide origin flag into the bound item, so an item passed
            // to onClickLocation carries the flag from its last bind.
            data.is_location_origin = locationOrigin
            viewHolder.itemView.setOnClickListener {
                onLocationClick(position, it)
            }
        } else {
            val holder = viewHolder as ViewHolderAdd
            // The add row is still counted and laid out when addVisible is false; it is only
            // hidden through gone().
            if (addVisible) {
                viewHolder.itemView.visible()
            } else {
                viewHolder.itemView.gone()
            }

            // An itemCount of 1 means no saved locations are shown, so there is nothing on the
            // left to separate the add row from.
            if (itemCount == 1) {
                holder.binding.mdDivider.gone()
            } else if (itemCount > 1) {
                holder.binding.mdDivider.visible()
            } else {
                holder.binding.mdDivider.gone()
            }

            holder.binding.chipLocationRecommendation.setOnClickListener {
                onAddClick(it)
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == NORMAL_ITEM) {
            val binding: ComponentRecommendedLocationHorizontalBinding =
                ComponentRecommendedLocationHorizontalBinding
                    .inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup, false
                    )
            return ViewHolder(binding)
        } else {
            val binding: ComponentRecommendedOtherLocationHorizontalBinding =
                ComponentRecommendedOtherLocationHorizontalBinding
                    .inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup, false
                    )
            return ViewHolderAdd(binding)
        }
    }

    /**
     * The full refresh rebinds every visible row, which copies the new value into their items.
     */
    fun setIsLocaOrigin(value: Boolean) {
        locationOrigin = value
        notifyDataSetChanged()
    }

    fun isAdd(add: Boolean) {
        addVisible = add
    }

    private var editable = true
    fun isEdit(edit: Boolean) {
        editable = edit
    }

    /**
     * Like setLimit and isAdd, this does not notify the view, so call it before insertData or
     * another refresh.
     */
    fun isLimit(limit: Boolean) {
        limitEnabled = limit
    }

    fun setLimit(num: Int) {
        limit = num
    }

    private var locationOrigin = false

    inner class ViewHolder(val binding: ComponentRecommendedLocationHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderAdd(val binding: ComponentRecommendedOtherLocationHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface Callback {
        fun onClickLocation(view: View, entity: ListAddressItem)
        fun onClickActionLocation(view: View, entity: ListAddressItem)
        fun onClickAddLocation(view: View)
    }
}
