/*
 * Binds menu setting entities to menu tiles in a RecyclerView and forwards taps through Callback.
 * insertData swaps the whole list and rebinds it. onBindViewHolder hands each entity to
 * ViewHolder.bindItem, which sets the title, the icon and the badge from the entity's type. It
 * then sets the item's side margins.
 */
package com.selrizo.lorneto.adapter

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.MenuSettingEntity
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.databinding.ComponentMenusBinding
import com.selrizo.lorneto.load
import com.selrizo.lorneto.utils.HomeType

class MenuAdapter(
    val context: Context,
    var data: List<MenuSettingEntity>,
    val callback: Callback
) : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {
    /**
     * Pixel sizes are resolved once from dimension resources when the adapter is built.
     */
    var paddingSmall =
        context.resources.getDimensionPixelSize(R.dimen._5sdp)
    var paddingBig =
        context.resources.getDimensionPixelSize(R.dimen._3sdp)

    override fun getItemCount(): Int {
        return data.size
    }
    fun insertData(datas: List<MenuSettingEntity>) {
        this.data = datas
        notifyDataSetChanged()
    }
    interface Callback {
        fun onClickListener(view: View, menu: MenuSettingEntity)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = ComponentMenusBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindItem(data[position], callback)
        // The cast needs the item root to carry RecyclerView.LayoutParams, which holds for views
        // inflated against this parent.
        val layoutParams = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
        // All three branches set both margins to paddingSmall, so the first, last and middle items
        // get equal spacing.
        if (position == 0) {
            layoutParams.rightMargin = paddingSmall
            layoutParams.leftMargin = paddingSmall
        } else if (position == data.size - 1) {
            layoutParams.leftMargin = paddingSmall
            layoutParams.rightMargin = paddingSmall
        } else {
            layoutParams.rightMargin = paddingSmall
            layoutParams.leftMargin = paddingSmall
        }
    }

    inner class ViewHolder(private val binding: ComponentMenusBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        fun bindItem(data: MenuSettingEntity, callback: Callback) {
            with(binding) {
                tvTitleMenus.text = data.title
                // A non-empty image string is loaded through the load extension, which is also
                // given resId; otherwise only the local resource is shown.
                if (data.image.isNotEmpty()){
                    ivImageMenus.load(context, data.image, data.resId)
                }else{
                    ivImageMenus.setImageResource(data.resId)
                }
                // The filter is cleared before the type check so that a recycled view that was
                // disabled does not keep it.
                ivImageMenus.clearColorFilter()
                // type matches either a HomeType value or its digit string; the disabled branch
                // and any unmatched type leave icBadge1 as the recycled view last had it.
                when (data.type) {
                    HomeType.SOON.value, "1" -> {
                        icBadge1.visible()
                        icBadge1.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_soon_fiture
                            )
                        )
                    }
                    HomeType.NEW.value, "2" -> {
                        icBadge1.visible()
                        icBadge1.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_new_fiture
                            )
                        )
                    }
                    HomeType.DISABLED.value, "3" -> {
                        // Applies the color filter from UIExtensions.colorSaturation0 to the icon;
                        // the click listener below is still set for this item.
                        ivImageMenus.setColorFilter(UIExtensions.colorSaturation0())
                    }
                    HomeType.HIDE.value, "0" -> {
                        icBadge1.gone()
                    }
                }
                // Passes itemView and the entity bound in this call.
                itemView.setOnSafeClickListener { callback.onClickListener(itemView, data) }
            }
        }
    }
}
