/*
 * Renders MenuSettingEntity entries in a RecyclerView, each with a title, an icon and an optional
 * badge. insertData swaps the whole list and redraws every row. onBindViewHolder delegates content
 * to ViewHolder.bindItem and then sets the row's margins. bindItem loads a remote image when image
 * is non-empty and falls back to resId otherwise, chooses the badge from type, and forwards taps
 * to Callback.onClickListener through a safe-click listener.
 */
package com.selrizo.lorneto.core.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.load
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.local.entity.MenuSettingEntity
import com.selrizo.lorneto.core.databinding.ComponentMenusSaldoBinding
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.utils.HomeType
import com.intuit.sdp.R

class MenuAdapter(
    val context: Context,
    var data: List<MenuSettingEntity>,
    val callback: Callback,

    ) : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

    /**
     * These pixel sizes are read once from sdp dimensions at construction; paddingSmall goes on
     * the left, right and bottom, and paddingBig goes on the top.
     */
    var paddingSmall = context.resources.getDimensionPixelSize(R.dimen._5sdp)
    var paddingBig = context.resources.getDimensionPixelSize(R.dimen._3sdp)

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Replaces the list reference without copying it; notifyDataSetChanged rebinds all rows
     * because no diff is computed.
     */
    fun insertData(datas: List<MenuSettingEntity>) {
        data = datas
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(data[position], callback)
        // The row's existing layout params are changed in place on every bind.
        val item = holder.itemView.layoutParams as RecyclerView.LayoutParams
        item.setMargins(paddingSmall, paddingBig, paddingSmall, paddingSmall)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentMenusSaldoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ComponentMenusSaldoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(
            data: MenuSettingEntity,
            callback: Callback,
        ) {
            binding.tvTitleMenus.text = data.title
            // A non-empty image string goes through the load extension, and resId is passed along
            // with it.
            if (data.image.length > 0) {

                binding.ivImageMenus.load(
                    context, data
                        .image, 0, data.resId, false
                )
            } else {
                // An empty image string falls back to the bundled drawable resId.
                binding.ivImageMenus.setImageResource(data.resId)
            }
            // Each branch matches either a HomeType value or a literal string. For example, "1"
            // shows the soon badge, "2" shows the new badge, and "0" hides the badge.
            when (data.type) {
                HomeType.SOON.value, "1" -> {
                    binding.icBadge1.visible()
                    binding.icBadge1.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, com.selrizo.lorneto.core.R.drawable.ic_soon_fiture
                        )
                    )
                }

                HomeType.NEW.value, "2" -> {
                    binding.icBadge1.visible()
                    binding.icBadge1.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, com.selrizo.lorneto.core.R.drawable.ic_new_fiture
                        )
                    )
                }

                HomeType.HIDE.value, "0" -> {
                    binding.icBadge1.gone()
                }
            }

            with(itemView) {
                // The click hands over the row's itemView and the entity captured at bind time.
                setOnSafeClickListener {
                    callback.onClickListener(
                        this, data
                    )
                }
            }


        }

    }

    /**
     * The host implements this to handle a tapped menu; it receives the row view and its entity.
     */
    interface Callback {
        fun onClickListener(
            view: View,
            menu: MenuSettingEntity,
        )
    }

}
