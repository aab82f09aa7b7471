/*
 * Displays cart items as checkout rows. Each row shows the quantity, name and price, plus a note
 * area whose text and colours depend on whether the item already has a note. insertData replaces
 * the backing list and refreshes every row. onCreateViewHolder inflates one row layout, and
 * onBindViewHolder fills it from the item at that position. Tapping the note card passes the
 * position and item to the Callback.
 */
package com.lorneto.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.DataCartItem
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.lorneto.shop.databinding.ComponentCheckoutListItemBinding

class ShopItemListAdapter(val context: Context, val callback: Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; it changes only through insertData.
     */
    private var items = arrayListOf<DataCartItem>()

    interface Callback {
        fun onCLickDetailEditNote(pos: Int, item: DataCartItem)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * An empty list skips the clear and appends nothing, so the rows already shown stay. A
     * non-empty list replaces them all; for example, 3 old items and 2 new ones leave 2 rows.
     */
    fun insertData(datas: List<DataCartItem>) {
        if (datas.isNotEmpty()) {
            items.clear()
        }
        items.addAll(datas)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val vHolder = viewHolder as ViewHolder
        vHolder.binding.tvQtyMenuShop.text = "${item.jumlah_item}x"
        vHolder.binding.tvMenuShopName.text = item.nama_item
        // Both branches set the note text, its visibility, the edit background and the icon tint,
        // so a recycled holder never keeps the previous item's note styling.
        if (item.catatan_item.isNotEmpty()) {
            vHolder.binding.tvMenuShopNote.text = item.catatan_item
            UIExtensions.visible(vHolder.binding.tvMenuShopNote)
            vHolder.binding.vEdit.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.s_75
                )
            )
            vHolder.binding.ivEditNote.imageTintList =
                ContextCompat.getColorStateList(context, R.color.s_75)
        } else {
            vHolder.binding.tvMenuShopNote.text = "Tambah Catatan"
            UIExtensions.visible(vHolder.binding.tvMenuShopNote)
            vHolder.binding.vEdit.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.b_75
                )
            )
            vHolder.binding.ivEditNote.imageTintList =
                ContextCompat.getColorStateList(context, R.color.b_75)
        }
        vHolder.binding.tvMenuShopPrice.text = Locales.moneyNoFraction(item.harga_item.toString())
        // The listener captures this bind's position and item, and it is replaced on each rebind.
        vHolder.binding.cvMenuShopNote.setOnSafeClickListener {
            callback.onCLickDetailEditNote(position, item)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ComponentCheckoutListItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    inner class ViewHolder(val binding: ComponentCheckoutListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
