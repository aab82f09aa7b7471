/*
 * Lists share targets from a fixed list of SettingEntity. Each row shows an icon taken from resId
 * and a title. Tapping a row reports its entry to the host through Callback.onClickSosmed. The
 * list is supplied at construction and is never modified here.
 */
package com.selrizo.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.profile.databinding.ItemShareSosmedBinding
import com.selrizo.profile.domain.entity.SettingEntity

class ShareSosmedAdapter(
    val context: Context,
    val data: List<SettingEntity>,
    val callback: Callback
) : RecyclerView.Adapter<ShareSosmedAdapter.ViewHolder>() {

    interface Callback {
        fun onClickSosmed(view: View, menu: SettingEntity)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindItem(data = data[position], callback)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemShareSosmedBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemShareSosmedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: SettingEntity, callback: Callback) {
            with(binding) {
                // resId must name a drawable resource, because it is passed directly to
                // setImageResource.
                ivSosmed.setImageResource(data.resId)
                tvTitleSosmed.text = data.title

                // Reports the holder's itemView, which is the same view the click listener is
                // attached to.
                fun onSosmedClick(callback: Callback, holder: ViewHolder, data: SettingEntity, view: View) {
                    callback.onClickSosmed(holder.itemView, data)
                }

                // Replaced on each bind, so a recycled row always reports the entry it currently
                // shows.
                itemView.setOnClickListener {
                    onSosmedClick(callback, this@ViewHolder, data, it)
                }
            }
        }
    }
}
