/*
 * Lists restaurant promos as detailed cards with a title, up to two bullet-prefixed info lines and
 * a chip. bindView first restores the visibility and maxLines defaults captured when the holder
 * was built. It then fills the text by promo type, using the constants declared beside
 * RestoPromoAdapter. For "info" promos it hides the bullets, info lines and chip, and it hides the
 * second line whenever that line is empty. onBindViewHolder also sets the bottom margin so that
 * only the final row gets the large padding.
 */
package com.lorneto.food.adapter.resto

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.PromoResto
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentPromoOtherBinding

class RestoPromoOtherAdapter(
    val context: Context,
    val data: MutableList<PromoResto>
) :
    RecyclerView.Adapter<RestoPromoOtherAdapter.ViewHolder>() {

    /**
     * Converted to pixels once, from the constructor's context, and applied as the bottom margin
     * of the last row.
     */
    var paddingBig = context.resources.getDimensionPixelSize(R.dimen._100sdp)

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun insertData(list: List<PromoResto>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = data[position]
        viewHolder.bindView(item)

        // The cast holds because onCreateViewHolder inflates with the RecyclerView as parent, so
        // the root receives RecyclerView.LayoutParams.
        val params = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams

        // Extra space below the last item
        if (position == itemCount - 1) {
            params.bottomMargin = paddingBig
        } else {
            params.bottomMargin = viewHolder.defaultBottomMargin
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentPromoOtherBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ComponentPromoOtherBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read at creation, before onBindViewHolder ever changes the margin, so it holds the
         * layout's own value.
         */
        val defaultBottomMargin = (binding.root.layoutParams as RecyclerView.LayoutParams).bottomMargin
        private val defaultMaxLines = binding.name.maxLines

        fun bindView(data: PromoResto) {
            // The views are reset first because a holder last bound to an "info" promo has
            // maxLines 4 and hidden views.
            binding.name.maxLines = defaultMaxLines
            binding.symbol.visibility = View.VISIBLE
            binding.info1.visibility = View.VISIBLE
            binding.symbol2.visibility = View.VISIBLE
            binding.info2.visibility = View.VISIBLE
            binding.chip.visibility = View.VISIBLE

            // An HTML bullet entity converted to text, shared by both info lines.
            val symbol = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.symbol.text = symbol
            binding.symbol2.text = symbol

            var info1 = ""
            var info2 = ""

            // An unmatched type sets no title, leaving the previous text. info1 is then written
            // empty but stays visible, while info2 is hidden below.
            when (data.tipe_promo.lowercase()) {
                diskonTotal -> {
                    when (data.satuan.lowercase()) {
                        "rupiah" -> binding.name.text =
                            "Potongan " + Locales.moneyNoFraction(data.nilai_diskon, false)
                        else -> binding.name.text =
                            "Diskon " + data.nilai_diskon + "%"
                    }

                    // With satuan "persen" and nilai_diskon 10, for example, the title reads
                    // "Diskon 10%" and info1 reads "Potongan total harga makanan 10%".
                    info1 = "Potongan total harga makanan " +
                            if (data.satuan.lowercase() == "rupiah")
                                Locales.moneyNoFraction(data.nilai_diskon, false)
                            else "${data.nilai_diskon}%"

                    info2 =
                        "Min. belanja " + Locales.moneyNoFraction(
                            data.minimal_nilai_transaksi,
                            false
                        )
                }
                // info2 stays empty here, so the second bullet and line are hidden below.
                diskonHarga -> {
                    binding.name.text =
                        "Potongan menu spesial"

                    info1 =
                        "Potongan harga di " + data.jumlah_produk_promo + " menu spesial"
                }
                diskonOngkir -> {
                    binding.name.text =
                        "Potongan " + Locales.moneyNoFraction(data.nilai_diskon, false)

                    info1 = "Potongan ongkir " +
                            Locales.moneyNoFraction(data.nilai_diskon, false) + " "
                    info2 =
                        "Min. belanja " + Locales.moneyNoFraction(
                            data.minimal_nilai_transaksi,
                            false
                        )
                }
                // Allows up to four lines for the description. The next bind restores the default
                // maxLines.
                info -> {
                    binding.name.maxLines = 4
                    binding.name.text = setCustomeTextHTML(data.deskripsi)

                    UIExtensions.gone(binding.symbol)
                    UIExtensions.gone(binding.info1)
                    UIExtensions.gone(binding.symbol2)
                    UIExtensions.gone(binding.info2)
                    UIExtensions.gone(binding.chip)
                }
            }

            binding.info1.text = info1
            binding.info2.text = info2

            // Only info2 is checked here. info1 and the first bullet are hidden solely by the
            // "info" branch.
            if (info2.isEmpty()) {
                UIExtensions.gone(binding.symbol2)
                UIExtensions.gone(binding.info2)
            }
        }
    }
}
