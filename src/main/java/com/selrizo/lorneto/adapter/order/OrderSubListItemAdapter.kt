/*
 * Lists the cart lines of an order summary, one row per Cart, from the list passed at
 * construction. onBindViewHolder first builds an HTML variant summary from each line's variant
 * categories. It then shows or hides the variant, note and sub_total_coret price views depending
 * on whether each has content. Finally it fills in the quantity, name, prices and note.
 */
package com.selrizo.lorneto.adapter.order

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.Cart
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.databinding.ComponentHeadsubSummaryOrderBinding
import com.selrizo.lorneto.paintFlags

class OrderSubListItemAdapter(val context: Context, val data: List<Cart>) : RecyclerView.Adapter<OrderSubListItemAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val activity = data[position]
        // Built as HTML, with each category name in bold followed by its variants joined with
        // commas. Categories Size [L] and Topping [Cheese, Egg] give <b>Size</b> :
        // L<br><b>Topping</b> : Cheese, Egg<br>, while a single category Size [L] gives
        // <b>Size</b> : L with no break.
        var varianTotal = ""

        if (activity.kategori_varian.isNotEmpty())
        {

            activity.kategori_varian.forEach{
                varianTotal += "<b>${it.nama_kategori_varian}</b> : "
                if (it.varian.isNotEmpty()){
                    it.varian.forEachIndexed { ind , idx ->
                        varianTotal += idx
                        // No comma is added after the last variant of a category.
                        if(ind != it.varian.size -1)
                        {
                            varianTotal += ", "
                        }
                    }
                    // Breaks are added only when there are several categories, and then after each
                    // one, including the last. A category with no variants gets its bold name but
                    // no break.
                    if (activity.kategori_varian.size>1){
                   varianTotal += "<br>"
                    }else{
                        varianTotal += ""
                    }
                }
            }
        }

        // Each optional view is set to visible or gone on every bind, since a recycled holder
        // would otherwise keep the previous row's visibility.
        if (activity.kategori_varian.isNotEmpty()){
            viewHolder.binding.tvVariantSummaryOrder.visible()
        }else{
            viewHolder.binding.tvVariantSummaryOrder.gone()
        }

        if(activity.catatan.isNotEmpty()){
            viewHolder.binding.lineSummaryNote.visible()
        }else{
            viewHolder.binding.lineSummaryNote.gone()
        }

        // The second price view appears only when sub_total_coret is above zero. Zero or a
        // negative value hides it.
        if (activity.sub_total_coret > 0){
            viewHolder.binding.tvSummaryDiskonFoodPrice.visible()
        }else{
            viewHolder.binding.tvSummaryDiskonFoodPrice.gone()
        }

        // For example, qty 2 is shown as 2x.
        viewHolder.binding.tvQtySummaryOrder.text = activity.qty.toString()+"x"
        viewHolder.binding.tvTitleSummaryOrder.text = activity.nama_produk
        viewHolder.binding.tvPriceSummaryOrder.text = Locales.moneyNoFraction(activity.sub_total)
        viewHolder.binding.tvVariantSummaryOrder.text = setCustomeTextHTML(varianTotal)
        viewHolder.binding.tvNoteSummaryOrder.text = activity.catatan
        viewHolder.binding.tvSummaryDiskonFoodPrice.paintFlags()
        // The text is filled in even when the view is hidden.
        viewHolder.binding.tvSummaryDiskonFoodPrice.text = Locales.moneyNoFraction(activity.sub_total_coret.toString())

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ComponentHeadsubSummaryOrderBinding.inflate(
                LayoutInflater.from(
                    viewGroup.context
                ), viewGroup, false
            )
        )
    }

    inner class ViewHolder(val binding: ComponentHeadsubSummaryOrderBinding) : RecyclerView.ViewHolder(binding.root)

}
