/*
 * Shows each string of a fixed array as a bulleted row in a RecyclerView, with the string parsed
 * as HTML so that inline markup renders. The row count is the array size, and each bind sets both
 * the bullet and the title.
 */
package com.selrizo.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.selrizo.profile.databinding.ItemDeleteAccountBinding

/**
 * The array is only read, by index, so the rows match its order and length, and an empty array
 * shows no rows.
 */
class DeleteInfoAdapter(private val items: Array<String>): RecyclerView.Adapter<DeleteInfoAdapter.DeleteViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DeleteViewHolder, position: Int) {
        holder.bindView(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeleteViewHolder {
        return DeleteViewHolder(
            ItemDeleteAccountBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class DeleteViewHolder(private val binding: ItemDeleteAccountBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: String) {
            binding.apply {
                // The bullet comes from an HTML entity, so it is parsed on every bind rather than
                // stored as a plain character.
                symbol.text = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)
                // Compact mode separates block-level HTML elements with single line breaks, which
                // keeps each row tight.
                title.text = HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        }
    }
}
