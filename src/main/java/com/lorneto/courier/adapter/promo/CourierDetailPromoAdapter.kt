/*
 * Lists strings as bulleted rows in a RecyclerView. The adapter keeps the caller's MutableList and
 * edits it in place: one insertData overload adds a single entry at the end, and the other swaps
 * the whole contents for a new list. Each call redraws all rows.
 */
package com.lorneto.courier.adapter.promo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorneto.courier.databinding.ComponentCourierDetailPromoSnkBinding

class CourierDetailPromoAdapter(val context: Context, val data: MutableList<String>) :
    RecyclerView.Adapter<CourierDetailPromoAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentCourierDetailPromoSnkBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return this.data.size
    }

    /**
     * Adds one entry at the end and then redraws every row, not only the new one.
     */
    fun insertData(list: String) {
        this.data.add(list)
        notifyDataSetChanged()
    }

    /**
     * Clears the list and refills it, so the given list replaces the old contents.
     */
    fun insertData(list: List<String>) {
        this.data.clear()
        this.data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(this.data[position])
    }

    inner class ViewHolder(val binding: ComponentCourierDetailPromoSnkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: String) {
            // The HTML entity turns into a bullet character, which marks each row as a list item.
            binding.symbol.text = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.info1.text = data
        }
    }
}
