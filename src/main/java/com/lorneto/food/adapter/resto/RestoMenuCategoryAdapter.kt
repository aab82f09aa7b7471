/*
 * Shows one row per product category, with its name and its product count followed by "menu". A
 * tap on a row hands that row's data, its view and its index to the Callback supplied by the
 * owner.
 */
package com.lorneto.food.adapter.resto

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.response.lorneto.DataProdukResto
import com.lorneto.food.databinding.ComponentRestoFilterCategoryBinding

class RestoMenuCategoryAdapter(
    private val list: List<DataProdukResto>,
    private val callback: Callback
): RecyclerView.Adapter<RestoMenuCategoryAdapter.RestoMenuCategoryViewHolder>() {
    override fun getItemCount(): Int = list.size
    interface Callback {
        fun onClickIconFilter(data: DataProdukResto, view: View, position: Int)
    }
    /**
     * The same callback instance goes to every row, so one listener handles all category taps.
     */
    override fun onBindViewHolder(holder: RestoMenuCategoryViewHolder, position: Int) = holder.bindView(list[position], callback, position)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestoMenuCategoryViewHolder {
        return RestoMenuCategoryViewHolder(ComponentRestoFilterCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class RestoMenuCategoryViewHolder(private val binding: ComponentRestoFilterCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindView(data: DataProdukResto, callback: Callback, position: Int) {
            binding.apply {
                tvName.text = data.nama_kategori
                tvCount.text = "${data.jumlah_produk} menu"
            }
            // The listener keeps the position from bind time, so the index reported on a tap is
            // the one the row had when it was last bound.
            itemView.setOnClickListener { callback.onClickIconFilter(data, itemView, position) }

        }
    }
}
