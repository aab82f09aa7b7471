/*
 * Lists promo-code terms as HTML-formatted text rows in a RecyclerView. The caller's data list is
 * the backing store. Both insertData overloads modify it in place and then rebind every row.
 */
package com.selrizo.lorneto.core.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.databinding.ComponentSnkDetailPromoCodeBinding
import com.selrizo.lorneto.core.utils.setCustomeTextHTML

class SnkDetailPromoCodeAdapter(val context: Context, val data: MutableList<String>) :
    RecyclerView.Adapter<SnkDetailPromoCodeAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ComponentSnkDetailPromoCodeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: String) {
            // The raw string goes through setCustomeTextHTML before display.
            binding.tvSnkDetailPromo.text = setCustomeTextHTML(data)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun insertData(list: List<String>) {
        // Copying first keeps the rows when list is the same object as data, which clear would
        // otherwise empty before addAll.
        val items = list.toList()
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    fun insertData(list: String) {
        // Appends one row after the existing ones instead of replacing them.
        data.add(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindView(data[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentSnkDetailPromoCodeBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }
}
