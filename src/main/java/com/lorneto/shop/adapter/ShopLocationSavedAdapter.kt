/*
 * Shows saved locations as rows followed by one trailing "add location" row, using two view types
 * and two layouts. insertData loads the addresses, and getItemCount adds the extra row and may cap
 * the address rows. getItemViewType marks only the last position as the add row, which
 * onCreateViewHolder and onBindViewHolder use to pick the layout and binding. Taps on a row, its
 * more icon or the add row reach three separate Callback methods. setIsLocaOrigin copies a flag
 * onto each address as it is bound.
 */
package com.lorneto.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.lorneto.shop.databinding.ComponentShopSearchAddLocationBinding
import com.lorneto.shop.databinding.ComponentShopSearchLocationBinding

class ShopLocationSavedAdapter(val context: Context, val callback: Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = arrayListOf<ListAddressItem>()
    private var locaOrigin: Boolean = false

    private var editEnabled = true

    private var addEnabled = true
    private var limitEnabled = true
    private var limitCount = 3

    interface Callback {
        fun onClickActionLocation(view: View, entity: ListAddressItem)
        fun onClickLocation(view: View, entity: ListAddressItem)
        fun onClickAddLocation(view: View)
    }

    // One extra row at the end for the "add location" entry
    override fun getItemCount(): Int {
        // With 5 saved items and a cap of 3, this returns 4: positions 0 to 2 are addresses and
        // position 3 is the add row. With no items it returns 1, so the add row is the only row.
        return if (items.isNotEmpty()) {
            if (items.size > limitCount && limitEnabled) limitCount + 1 else items.size + 1
        } else {
            1
        }
    }

    /**
     * The add row is always last, so position itemCount - 1 is ADD_ITEM and every earlier position
     * indexes directly into items.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            itemCount - 1 -> ADD_ITEM
            else -> NORMAL_ITEM
        }
    }

    fun insertData(newData: List<ListAddressItem>) {
        if (isNotNull(newData)) {
            items.clear()
        }
        items.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder.itemViewType == NORMAL_ITEM) {
            val item = items[position]
            val holder = viewHolder as ViewHolder
            holder.binding.tvLocalitySearchLocation.text = item.title_address
            holder.binding.tvAddressSearchLocation.text = item.address
            holder.binding.ivSearchLocation.setImageResource(R.drawable.ic_place_location)
            if (editEnabled) {
                UIExtensions.visible(holder.binding.ivMoreSearchLocation)
            } else {
                UIExtensions.gone(holder.binding.ivMoreSearchLocation)
            }
            // Each bound item's is_location_origin is overwritten with the adapter flag, so the
            // value set by setIsLocaOrigin reaches only items that have been bound.
            item.is_location_origin = locaOrigin

            holder.binding.ivMoreSearchLocation.setOnClickListener { view ->
                callback.onClickActionLocation(view, items[position])
            }

            viewHolder.itemView.setOnClickListener { view ->
                callback.onClickLocation(view, items[position])
            }
        } else {
            val holder = viewHolder as ViewHolderAdd
            // When adding is disabled, the add row is hidden with gone but is still counted, so
            // the address rows keep their positions.
            if (addEnabled) {
                UIExtensions.visible(holder.itemView)
            } else {
                UIExtensions.gone(holder.itemView)
            }
            viewHolder.itemView.setOnClickListener { view ->
                callback.onClickAddLocation(view)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == NORMAL_ITEM) {
            return ViewHolder(
                ComponentShopSearchLocationBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false
                )
            )
        } else {
            return ViewHolderAdd(
                ComponentShopSearchAddLocationBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false
                )
            )
        }
    }

    /**
     * Triggers a full refresh so each visible item is rebound and receives the new flag. isAdd,
     * isEdit, isLimit and setLimit do not notify, so their changes show only on the next refresh.
     */
    fun setIsLocaOrigin(value: Boolean) {
        locaOrigin = value
        notifyDataSetChanged()
    }

    fun isAdd(add: Boolean) {
        addEnabled = add
    }

    fun isEdit(edit: Boolean) {
        editEnabled = edit
    }

    fun isLimit(limit: Boolean) {
        limitEnabled = limit
    }

    fun setLimit(num: Int) {
        limitCount = num
    }

    inner class ViewHolder(val binding: ComponentShopSearchLocationBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderAdd(val binding: ComponentShopSearchAddLocationBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        const val NORMAL_ITEM = 1
        const val ADD_ITEM = 0
    }

}
