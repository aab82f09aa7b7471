/*
 * Shows a numbered list of HTML-formatted strings: each row gets its 1-based number in the symbol
 * view and the parsed markup in the title view, using a row binding from the profile module.
 */
package com.selrizo.lorneto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.profile.databinding.ItemDeleteAccountBinding

class QrisInfoAdapter(private val items: List<String>):
    RecyclerView.Adapter<QrisInfoAdapter.QrisInnfoViewHolder>() {

    inner class QrisInnfoViewHolder(private val binding: ItemDeleteAccountBinding)
        : RecyclerView.ViewHolder(binding.root) {
            fun bindView(data: String){
                // The number comes from the holder's absolute adapter position, so the item at
                // position 2 shows 3.
                binding.symbol.text = (absoluteAdapterPosition + 1).toString()
                binding.title.text = HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: QrisInnfoViewHolder, position: Int) {
        holder.bindView(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QrisInnfoViewHolder {
        return ItemDeleteAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            QrisInnfoViewHolder(it)
        }
    }
}
