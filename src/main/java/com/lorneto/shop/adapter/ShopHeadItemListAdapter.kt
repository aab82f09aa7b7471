/*
 * Lists orders, each row showing the destination name and address above a nested
 * ShopItemListAdapter for that order's cart. Editing an item note takes two steps. A tap in a
 * nested list records its order in editingPesanan and forwards the cart position and item to
 * Callback. The host then calls editNoteItem, which writes the note into that recorded order.
 * editNoteLocation instead edits an order's destination detail directly by order position.
 */
package com.lorneto.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.response.lorneto.DataCartItem
import com.selrizo.lorneto.core.data.response.lorneto.DataDetailPesanan
import com.lorneto.shop.databinding.ComponentCheckoutHeadListItemBinding

class ShopHeadItemListAdapter(val context: Context, val callback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Callback {
        fun onCLickDetailEditNote(pos: Int, item: DataCartItem)
    }

    private var data: MutableList<DataDetailPesanan> = mutableListOf()

    /**
     * Stays null until a nested note tap, and while it is null editNoteItem only redraws.
     */
    private var editingPesanan: DataDetailPesanan? = null

    /**
     * Position indexes into the cart of the order whose item note was last opened for editing,
     * not into the orders.
     */
    fun editNoteItem(position: Int, note: String){
        editingPesanan?.let { pesanan ->
            pesanan.cart[position].catatan_item = note
        }
        // Redraws every row because the edited order's row index is not kept. Rebinding builds the
        // nested lists again from the updated carts.
        notifyDataSetChanged()
    }

    /**
     * Here position is the order's index in data, not a cart index.
     */
    fun editNoteLocation(position: Int, note: String){
        data[position].detail_lokasi_tujuan = note
        notifyItemChanged(position)
    }

    /**
     * An empty list keeps the current orders; a non-empty list replaces them.
     */
    fun insertData(datas: List<DataDetailPesanan>){
        if(datas.isNotEmpty()){
            data.clear()
        }
        data.addAll(datas)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ComponentCheckoutHeadListItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val pesanan = data[position]
        (viewHolder as ViewHolder).binding.tvHeadNameShop.text = pesanan.nama_tempat_tujuan
        viewHolder.binding.tvHeadAddrShop.text = pesanan.alamat_tujuan
        // A new nested adapter is built on each bind, and it captures this pesanan so that a note
        // tap records which order it came from.
        val adapter = ShopItemListAdapter(context, object : ShopItemListAdapter.Callback{
            override fun onCLickDetailEditNote(pos: Int, item: DataCartItem) {
                editingPesanan = pesanan
                callback.onCLickDetailEditNote(pos, item)
            }
        })
        viewHolder.binding.rvSubheadItemShop.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false)
        viewHolder.binding.rvSubheadItemShop.adapter = adapter
        adapter.insertData(pesanan.cart)
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(val binding: ComponentCheckoutHeadListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
