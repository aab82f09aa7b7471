/*
 * Lists past orders on the shop home screen, one row per address entry. Each row shows the entry's
 * title, its order date and the names of the ordered items. insertData loads the entries,
 * getItemCount may cap how many rows appear, and onBindViewHolder fills each row. Tapping a row
 * passes the view and that entry to the Callback. The cap is controlled by isLimit and setLimit.
 */
package com.lorneto.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.ListAddress
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.lorneto.shop.databinding.ComponentHistoryShopHomeBinding

class ShopLastOrderLocationAdapter(val context: Context, val callback: Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var addresses = arrayListOf<ListAddress>()
    private var locaOrigin: Boolean = false

    private var editEnabled = true
    private var addEnabled = true
    private var limitEnabled = true
    /**
     * Row cap, applied only while limitEnabled is true.
     */
    private var limitCount = 3

    interface Callback {
        fun onClickLocation(view: View, entity: ListAddress)
    }

    /**
     * With 5 addresses, limitEnabled true and limitCount 3, this returns 3, so only addresses 0 to
     * 2 are bound. With limitEnabled false, all 5 are shown.
     */
    override fun getItemCount(): Int {
        return if (addresses.isNotEmpty()) {
            if (addresses.size > limitCount && limitEnabled) {
                limitCount
            } else {
                addresses.size
            }
        } else {
            0
        }
    }

    fun insertData(newData: List<ListAddress>) {
        if (isNotNull(newData)) {
            addresses.clear()
        }
        addresses.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = addresses[position]
        val holder = viewHolder as ViewHolder
        holder.binding.tvHistoryMerchantName.text = item.title_address
        holder.binding.tvDateHistoryMerchant.text = FormatDateTime.parse(
            item.tanggal_order, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy, HH.mm"
        )
        // Join item names with " + "
        var o = ""
        // For names A, B and C the loop yields "A + B + C". A single item yields just its name,
        // and no items leave the text empty.
        item.items.forEach { order ->
            if (item.items.size > 1) {
                if (item.items.indexOf(order) == item.items.size - 1) {
                    o += order.nama_item
                } else {
                    o += order.nama_item + " + "
                }

            } else if (item.items.size == 1) {
                o += order.nama_item
            }
        }
        holder.binding.tvItems.text = o

        viewHolder.itemView.setOnClickListener { view ->
            callback.onClickLocation(view, addresses[position])
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ComponentHistoryShopHomeBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
        )
    }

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

    /**
     * Neither isLimit nor setLimit notifies the adapter, so a new cap shows only once the list is
     * next refreshed, for instance by insertData.
     */
    fun isLimit(limit: Boolean) {
        limitEnabled = limit
    }

    fun setLimit(num: Int) {
        limitCount = num
    }

    inner class ViewHolder(val binding: ComponentHistoryShopHomeBinding) : RecyclerView.ViewHolder(binding.root)
}
