/*
 * Shows a list of HTML-formatted strings, one row per string: onCreateViewHolder inflates a
 * ComponentSkP3kBinding row, and onBindViewHolder hands the string at that position to the holder,
 * which renders it as styled text in the title view.
 */
package com.selrizo.lorneto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.databinding.ComponentSkP3kBinding

class MissionSkAdapter(private val items: List<String>): RecyclerView.Adapter<MissionSkAdapter.MissionSkViewHolder>() {

    inner class MissionSkViewHolder(private val binding: ComponentSkP3kBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: String){
            // The markup is parsed in compact mode, so block elements are separated by single line
            // breaks rather than blank lines.
            binding.title.text = HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MissionSkViewHolder, position: Int) {
        holder.bindView(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MissionSkViewHolder {
        return ComponentSkP3kBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            MissionSkViewHolder(it)
        }
    }
}
