/*
 * A RecyclerView adapter that lists the variant entries of a menu item being edited, one row per
 * ListEditVarian. Each row shows the subtotal, the quantity, and an HTML summary of the chosen
 * variants and note. Row taps go to the CallbackEditVarian passed in. insertData replaces the
 * whole list, and updateQty changes one row's quantity in place and redraws only that row.
 */
package com.lorneto.food.adapter.resto

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.selrizo.lorneto.core.data.response.lorneto.ListEditVarian
import com.selrizo.lorneto.core.utils.Locales
import com.lorneto.food.databinding.ComponentEditVarianBinding

class RestoEditVarianAdapter(
  var list: List<ListEditVarian>,
  val callbackEditVarian: CallbackEditVarian
) : RecyclerView.Adapter<RestoEditVarianAdapter.RestoEditVarianViewHolder>() {

  override fun getItemCount(): Int = list.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestoEditVarianViewHolder {
    val builder = ComponentEditVarianBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    return RestoEditVarianViewHolder(builder)
  }

  override fun onBindViewHolder(holder: RestoEditVarianViewHolder, position: Int) {
    val data = list[position]
    holder.bindView(data, position, callbackEditVarian)
  }

  inner class RestoEditVarianViewHolder(val binding: ComponentEditVarianBinding) : ViewHolder(binding.root) {
    fun bindView(data: ListEditVarian, position: Int, callback: CallbackEditVarian) {
      binding.apply {
        // sub_total is turned into a string before Locales.moneyNoFraction formats it.
        tvPrice.text = Locales.moneyNoFraction(data.sub_total.toString())
        // Builds up an HTML string that HtmlCompat renders at the end, so tags such as <b> and
        // <br> become bold text and line breaks.
        var varian = ""
        if (data.summary_varian.isNotEmpty()) {
          data.summary_varian.forEach {
            val titleVarian = it.nama_kategori_varian
            varian += "<b>$titleVarian</b> : "
            if (it.varian.isNotEmpty()) {
              // Index of the last variant, used so no comma follows the final name.
              val maxListSize: Int = it.varian.size-1
              // Example: category "Size" with Large (available) and Small (is_available 0) gives
              // "<b>Size</b> : Large, Small <b>(Habis)</b><br>".
              it.varian.forEachIndexed { i, variants ->
                val nameVarian = variants.nama_varian
                varian += nameVarian
                if (variants.is_available == 0) {
                  varian += " <b>(Habis)</b>"
                }
                if (i != maxListSize) {
                  varian += ", "
                }
              }
              // The line break is added only when the category has variants, so an empty category
              // leaves just its bold title.
              varian += "<br>"
            }
          }
        } else {
          varian += "${""}Gak di custom"
        }
        // The note goes after everything built above, with nothing added between them.
        if (data.catatan.isNotEmpty()) {
          val catatan = data.catatan
          varian += "Catatan : <b>$catatan</b>"
        }
        tvVariant.text = HtmlCompat.fromHtml(varian, HtmlCompat.FROM_HTML_MODE_COMPACT)

        tvQty.text = data.qty.toString()

        // Each click listener passes the position this row had when it was bound, along with its
        // data.
        btnEdit.setOnClickListener {
          callback.onEditClick(position, data)
        }

        icMin.setOnClickListener {
          // At a quantity of 1 or less, the minus button asks the callback to delete the row
          // instead of lowering the count.
          if (data.qty <= 1) {
            callback.onDeleteClick(position, data)
          } else {
            callback.onMinClick(position, data)
          }
        }
        icPlus.setOnClickListener {
          callback.onPlusClick(position, data)
        }
      }
    }
  }

  interface CallbackEditVarian {
    fun onDeleteClick(position: Int, data: ListEditVarian)
    fun onMinClick(position: Int, data: ListEditVarian)
    fun onPlusClick(position: Int, data: ListEditVarian)
    fun onEditClick(position: Int, variant: ListEditVarian)
  }

  fun insertData(data: List<ListEditVarian>) {
    this.list = data
    notifyDataSetChanged()
  }

  /**
   * Changes qty on the item object already in the list, then rebinds only that position so the row
   * shows the new count.
   */
  fun updateQty(position: Int, qty: Int) {
    list[position].qty = qty
    notifyItemChanged(position)
  }
}
