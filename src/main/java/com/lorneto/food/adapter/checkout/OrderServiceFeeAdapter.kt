/*
 * Shows service fee lines from a list fixed at construction, each with its name, its amount in
 * currency form, and an info icon when the fee has a description. Tapping the icon hands that fee
 * to Callback.onServiceFee. The adapter has no method to change the list after creation.
 */
package com.lorneto.food.adapter.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.KategoriBiaya
import com.selrizo.lorneto.core.databinding.ComponentServiceFeeListBinding
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toString
import androidx.recyclerview.widget.RecyclerView

class OrderServiceFeeAdapter(
    val context: Context,
    val data : List<KategoriBiaya>,
    val callback: Callback

    ) :
    RecyclerView.Adapter<OrderServiceFeeAdapter.ViewHolder>() {

    interface Callback {
      fun onServiceFee(data : KategoriBiaya)
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder constructor(val binding: ComponentServiceFeeListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        /**
         * Underscores in the category name become spaces before the text is rendered through
         * setCustomeTextHTML.
         */
        viewHolder.binding.tvTitleFee.text = data[position].nama_kategori_biaya.replace("_"," ").setCustomeTextHTML()
        viewHolder.binding.tvFeeService.text = Locales.moneyNoFraction(data[position].nominal_kategori_biaya.toString("0"))

        /**
         * Only fees with a non-empty keterangan get a visible, clickable icon; the click reads
         * data[position] using the position captured at this bind.
         */
        if (data[position].keterangan.isNotEmpty()){
            with(UIExtensions) {
                viewHolder.binding.ivServiceFeeInfo.visible()
            }
            viewHolder.binding.ivServiceFeeInfo.setOnSafeClickListener {
                callback.onServiceFee(data[position])
            }
        }else{
            with(UIExtensions) {
                viewHolder.binding.ivServiceFeeInfo.gone()
            }
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ComponentServiceFeeListBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        return ViewHolder(binding)
    }

}
