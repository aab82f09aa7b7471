/*
 * Shows a numbered list of texts inside a dialog, one row per string. Each row renders its text
 * through the shared HTML helper and shows a number derived from the row's position.
 */
package com.selrizo.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selrizo.profile.databinding.ComponentContentDialogStickyPromoBinding
import com.selrizo.lorneto.core.utils.setCustomeTextHTML

/**
 * The rows follow the list order one-to-one, and an empty list shows nothing.
 */
class DialogContentStickyPromoAdapter(val context: Context, private var texts: List<String>): RecyclerView.Adapter<DialogContentStickyPromoAdapter.DialogContentStickyViewHolder>() {

    override fun getItemCount(): Int {
        return texts.size
    }

    override fun onBindViewHolder(holder: DialogContentStickyViewHolder, position: Int) {
        holder.bind(texts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogContentStickyViewHolder {
        // The row is inflated with attachToParent false because RecyclerView attaches the view
        // itself.
        return DialogContentStickyViewHolder(ComponentContentDialogStickyPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class DialogContentStickyViewHolder(private val binding: ComponentContentDialogStickyPromoBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(text: String) {
            binding.tvText.text = setCustomeTextHTML(text)
            // bindingAdapterPosition is zero-based, so the first row shows "1" and the third shows
            // "3". The number follows the position at bind time, not anything stored in the text.
            binding.tvNumber.text = "${bindingAdapterPosition + 1}"
        }
    }

}
