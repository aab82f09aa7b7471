/*
 * Shows a list of menu entries, each with a title, an icon from a resource id and an optional
 * badge, and hands clicks to a Callback. The list comes in at construction and can be replaced
 * whole with insertData, which rebinds every row. Each ViewHolder's bindItem sets the badge from
 * the entry's type and installs a click listener that passes the row view and its entry to the
 * callback.
 */
package com.lorneto.food.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.MenuSettingEntity
import com.selrizo.lorneto.utils.HomeType
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentMenusBottomBinding

class MenuAdapter(
    val context : Context,
    var data: List<MenuSettingEntity>,
    val callback: Callback,
) : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Swaps the list reference without any diffing, so every visible row is rebound.
     */
    fun insertData(datas: List<MenuSettingEntity>) {
        this.data = datas
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val data = data[position]
        val holder = viewHolder
        holder.bindItem(data, callback)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentMenusBottomBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ComponentMenusBottomBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * The clicked view argument is not used. The callback always receives this holder's
         * itemView.
         */
        private fun onItemClick(callback: MenuAdapter.Callback, holder: ViewHolder, data: MenuSettingEntity, view: View) {
            callback.onClickListener(holder.itemView, data)
        }

        fun bindItem(data: MenuSettingEntity, callback: MenuAdapter.Callback) {
            // Each badge case accepts either the HomeType value or a digit string, so a type of
            // "1" selects the soon badge. A type matching none of the branches leaves the badge's
            // visibility and image as the view last had them.
            when (data.type) {
                HomeType.SOON.value, "1" -> {
                    with(UIExtensions) { binding.icBadge1.visible() }
                    binding.icBadge1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_soon_fiture))
                }
                HomeType.NEW.value, "2" -> {
                    with(UIExtensions) { binding.icBadge1.visible() }
                    binding.icBadge1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_new_fiture))
                }
                HomeType.HIDE.value, "0" ->{
                    with(UIExtensions) { binding.icBadge1.invisible() }
                }
            }

            binding.tvTitleMenus.text = data.title
            binding.ivImageMenus.setImageResource(data.resId)

            // Each bind replaces the previous listener, so a click reports the entry bound most
            // recently to this holder.
            itemView.setOnClickListener { view ->
                onItemClick(callback,this,data,view)
            }
        }
    }

    interface Callback {
        fun onClickListener(view: View, menu: MenuSettingEntity)
    }
}
