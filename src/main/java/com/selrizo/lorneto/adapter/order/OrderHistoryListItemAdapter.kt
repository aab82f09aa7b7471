package com.selrizo.lorneto.adapter.order

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.PesananHistoryItem
import com.selrizo.lorneto.core.utils.Locales.moneyNoFraction
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.databinding.ComponentHeadOrderDetailBinding
import com.selrizo.lorneto.paintFlags

/**
 * This adapter binds the products of one past order. The list is read-only and is fixed at
 * construction.
 */
class OrderHistoryListItemAdapter(
    val context: Context,
    val data : List<PesananHistoryItem>
) : RecyclerView.Adapter<OrderHistoryListItemAdapter.ViewHolder>(){
    /**
     * Get the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return data.size;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [ViewHolder.itemView] to reflect the item at the given
     * position.
     *
     *
     * Note that unlike [android.widget.ListView], RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the `position` parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use [ViewHolder.getAdapterPosition] which will
     * have the updated adapter position.
     *
     * Override [.onBindViewHolder] instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The variant text is rebuilt as HTML on every bind. For example, a category "Size" with
        // ["L", "Hot"] gives "<b>Size</b> : L, Hot<br>".
        var varian = ""

        data[position].let {
            if (it.kategori_varian.isNotEmpty()){
                it.kategori_varian.forEach {listVarian ->
                    varian += "<b>${listVarian.nama_kategori_varian}</b> : "

                    // A category with no values adds only its bold name and no "<br>", so the next
                    // category continues on the same line.
                    if (listVarian.varian.isNotEmpty()){
                        listVarian.varian.forEachIndexed { index, s ->
                            varian += "${s}"
                            // Values are separated by ", ", with no separator after the last one.
                            if(index != listVarian.varian.size - 1) varian += ", "
                        }

                        varian += "<br>"

                    }

                }
            }

            // Visibility is set both ways because holders are recycled. A view hidden for one item
            // must be shown again for the next.
            if (it.kategori_varian.isNotEmpty()) holder.binding.tvVariantSummaryOrder.visible()
            else holder.binding.tvVariantSummaryOrder.gone()

            if (it.catatan.isNotEmpty()) holder.binding.lineSummaryNote.visible()
            else holder.binding.lineSummaryNote.gone()

            // The struck-out price appears only when sub_total_coret is above zero. A value of
            // zero or less hides it.
            if (it.sub_total_coret > 0) holder.binding.tvSummaryDiskonFoodPrice.visible()
            else holder.binding.tvSummaryDiskonFoodPrice.gone()

            holder.binding.tvQtySummaryOrder.text = "${it.qty}x"
            holder.binding.tvTitleSummaryOrder.text = it.nama_produk
            holder.binding.tvPriceSummaryOrder.text = it.sub_total.moneyNoFraction()
            holder.binding.tvVariantSummaryOrder.text = setCustomeTextHTML(varian)
            holder.binding.tvNoteSummaryOrder.text = it.catatan

            holder.binding.tvSummaryDiskonFoodPrice.paintFlags()
            // sub_total_coret is numeric, so it is converted to a String before moneyNoFraction is
            // called on it.
            holder.binding.tvSummaryDiskonFoodPrice.text = it.sub_total_coret.toString().moneyNoFraction()
        }

    }

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     *
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [View.findViewById] calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentHeadOrderDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ComponentHeadOrderDetailBinding) :
        RecyclerView.ViewHolder(binding.root)
}
