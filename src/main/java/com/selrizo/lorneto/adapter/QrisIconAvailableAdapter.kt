/*
 * Lists payment app icons: each holder loads its PaymentSupportingApps icon into an image through
 * the load extension, and onBindViewHolder then sets side margins by position so icons are spaced
 * apart with no extra space at the two outer ends.
 */
package com.selrizo.lorneto.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.local.entity.PaymentSupportingApps
import com.selrizo.lorneto.databinding.ItemImageBinding
import com.selrizo.lorneto.load

class QrisIconAvailableAdapter(private val context: Context,
                               private val items: List<PaymentSupportingApps>):
    RecyclerView.Adapter<QrisIconAvailableAdapter.QrisInnfoViewHolder>() {
    /**
     * Spacing in pixels, read once from the dimension resource when the adapter is built.
     */
    var padding = context.resources.getDimensionPixelSize(R.dimen._3sdp)

    inner class QrisInnfoViewHolder(private val binding: ItemImageBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: PaymentSupportingApps){
            binding.image.load(context, data.icon)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: QrisInnfoViewHolder, position: Int) {
        holder.bindView(items[position])
        // Margins are reassigned on every bind because recycled holders keep the values from their
        // previous item.
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // With three items, item 0 gets left 0 and right padding, item 1 gets padding on both
        // sides, and item 2 gets left padding and right 0, so each gap is twice padding; a single
        // item takes this branch.
        if (position == 0) {
            params.leftMargin = 0
            params.rightMargin = padding
        } else if (position == items.size - 1) {
            params.leftMargin =  padding
            params.rightMargin = 0
        } else {
            params.leftMargin = padding
            params.rightMargin = padding
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QrisInnfoViewHolder {
        return ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            QrisInnfoViewHolder(it)
        }
    }
}
