/*
 * Shows a fixed list of settings entries as rows with an icon and a title, and reports taps
 * through a Callback. Each bind sets the icon from the entry's resId, tints it with R.color.b_75
 * and sets the title. It also attaches a click listener that passes back the row view and the
 * entry. The list is only read by position here.
 */
package com.selrizo.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.profile.R
import com.selrizo.profile.databinding.ItemChildSettingBinding
import com.selrizo.profile.domain.entity.SettingEntity
import com.selrizo.lorneto.core.utils.setOnSafeClickListener

class SettingChildMenuAdapter(
    val context: Context,
    val list: List<SettingEntity>,
    val callback: Callback
) : RecyclerView.Adapter<SettingChildMenuAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemChildSettingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(data: SettingEntity, callback: Callback) {
            binding.ivIconSetting.setImageResource(data.resId)
            // The tint is applied on every bind, so all icons get the same color whatever the
            // colors of their drawables.
            binding.ivIconSetting.imageTintList = ContextCompat.getColorStateList(context, R.color.b_75)
            binding.tvTitleSetting.text = data.title

            // The listener holds the entry, not the position, so a tap reports the entry bound at
            // that time. Rebinding the holder replaces the listener.
            itemView.setOnSafeClickListener {
                callback.onClickListener(itemView, data)
            }
        }
    }

    interface Callback {
        fun onClickListener(view: View, menu: SettingEntity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemChildSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindItem(list[position], callback)
    }
}
