/*
 * Lists service fee categories, each with a formatted amount and an optional info icon. The list
 * is fixed at construction, so rows change only when a new adapter is built. Tapping the icon
 * passes that category to Callback.onServiceFee.
 */
package com.lorneto.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.KategoriBiaya
import com.selrizo.lorneto.core.databinding.ComponentServiceFeeListBinding
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toString

class ShopServiceFeeAdapter(
    val context: Context,
    val data: List<KategoriBiaya>,
    val callback: Callback
) : RecyclerView.Adapter<ShopServiceFeeAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    interface Callback {
        fun onServiceFee(data: KategoriBiaya)
    }

    inner class ViewHolder(val binding: ComponentServiceFeeListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val items = data[position]

        /**
         * Underscores become spaces before the name is rendered through setCustomeTextHTML, so
         * "ADMIN_FEE" shows as "ADMIN FEE".
         */
        val namaKategoriBiaya = items.nama_kategori_biaya.replace("_", " ")
        viewHolder.binding.tvTitleFee.text = setCustomeTextHTML(namaKategoriBiaya)

        val nominalKategoriBiaya = items.nominal_kategori_biaya
        /**
         * The amount goes through the toString helper with "0" as its second argument, and
         * moneyNoFraction then formats the result.
         */
        viewHolder.binding.tvFeeService.text = Locales.moneyNoFraction(toString(nominalKategoriBiaya, "0"))

        /**
         * The info icon is shown only for categories with a non-empty keterangan; the gone branch
         * resets recycled holders that showed it for an earlier item.
         */
        if (items.keterangan.isNotEmpty()) {
            with(UIExtensions) {
                viewHolder.binding.ivServiceFeeInfo.visible()
            }
            viewHolder.binding.ivServiceFeeInfo.setOnSafeClickListener {
                callback.onServiceFee(data[position])
            }
        } else {
            with(UIExtensions) {
                viewHolder.binding.ivServiceFeeInfo.gone()
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentServiceFeeListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }
}
