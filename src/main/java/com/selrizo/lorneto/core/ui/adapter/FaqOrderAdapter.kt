/*
 * Binds FAQ entries as rows with a title and a collapsible subtitle. Each entry's is_first flag
 * holds its state: true rotates the arrow to 0° and hides the subtitle, and false rotates it to
 * 90° and shows it. Taps on a row's top line go to Callback. setCollapsing flips one entry's flag
 * and rebinds only that row, so the animation plays for that row alone.
 */
package com.selrizo.lorneto.core.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.local.entity.ListFaqEntity
import com.selrizo.lorneto.core.databinding.ComponentFaqOrderBinding
import com.selrizo.lorneto.core.utils.setOnSafeClickListener

class FaqOrderAdapter(
    val context: Context,
    val callback: Callback
) : RecyclerView.Adapter<FaqOrderAdapter.ViewHolder>() {
    private var items: MutableList<ListFaqEntity> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * indexOf matches by ListFaqEntity equality. The flag on the stored element is set to the
     * opposite of the passed entry's flag, so a true flag becomes false and the row opens.
     */
    fun setCollapsing(data: ListFaqEntity) {
        val position = items.indexOf(data)
        items[position].let { it.is_first = !data.is_first }
        notifyItemChanged(position)
    }
    /**
     * An empty list leaves the current items in place; a non-empty list replaces them.
     */
    fun updateList(dataList: List<ListFaqEntity>) {
        if(dataList.isNotEmpty()){
            items.clear()
        }
        items.addAll(dataList)

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items[position]
        return holder.bindItem(data, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentFaqOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ComponentFaqOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(data: ListFaqEntity, callback: Callback) {
            binding.title.text = data.title
            binding.subtitle.text = data.subtitle

            // The subtitle's visibility changes only when the 200 ms rotation ends, so it hides
            // after the arrow finishes turning.
            if (data.is_first) {
                binding.image.animate().rotation(0f).setDuration(200)
                    .withEndAction {
                        binding.subtitle.gone()
                    }
            } else {
                binding.image.animate().rotation(90f).setDuration(200)
                    .withEndAction {
                        binding.subtitle.visible()
                    }
            }
            // The listener is set again on each bind so it holds the entry now shown in this
            // recycled row.
            binding.lineTopView.setOnSafeClickListener {
                return@setOnSafeClickListener callback.onClickListener(itemView, data)
            }
        }
    }

    interface Callback {
        fun onClickListener(view: View, menu: ListFaqEntity)
    }
}
