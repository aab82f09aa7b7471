/*
 * Shows a restaurant's promos as short two-line labels. The four top-level constants name the
 * promo types; bindView matches them against the lowercased tipe_promo, and RestoPromoOtherAdapter
 * in the same package uses them too. Each branch builds tvPromo and tvPromo1 from the discount
 * value, the unit, the minimum transaction or the promo product count, and the three discount
 * branches also apply text styles. insertData and clearData mutate the constructor list in place
 * and redraw every row.
 */
package com.lorneto.food.adapter.resto

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.response.lorneto.PromoResto
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentPromoRestoBinding

/**
 * These must stay lowercase, since they are compared with tipe_promo.lowercase() and any capital
 * letter would never match.
 */
public const val diskonTotal = "diskon total harga"
public const val diskonHarga = "diskon harga coret"
public const val diskonOngkir = "diskon ongkir"
public const val info = "info"

class RestoPromoAdapter(val data: MutableList<PromoResto>) :
    RecyclerView.Adapter<RestoPromoAdapter.ViewHolder>() {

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
        viewHolder.bindView(data.get(position));
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentPromoRestoBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ComponentPromoRestoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: PromoResto) {
            // Any other tipe_promo only has tvPromo cleared here; only the colors at the end are applied.
            binding.tvPromo.text = ""
            when (data.tipe_promo.lowercase()) {
                diskonTotal -> {
                    // A satuan of "rupiah" is formatted as money. Any other unit is treated as a
                    // percentage, so nilai_diskon 10 gives "Potongan 10% " with a trailing space.
                    when (data.satuan.lowercase()) {
                        "rupiah" -> binding.tvPromo.text =
                            "Potongan " + Locales.moneyNoFraction(data.nilai_diskon) + " "
                        else -> binding.tvPromo.text =
                            "Potongan " + data.nilai_diskon + "% "
                    }

                    binding.tvPromo1.text =
                        "min. belanja " + Locales.moneyNoFraction(data.minimal_nilai_transaksi)

                    // The single-argument setTextAppearance only exists from API 23 (M), so older
                    // devices use the overload that takes a Context. The styles are reapplied on
                    // every bind because holders are recycled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.tvPromo.setTextAppearance(R.style.subtitle_medium)
                        binding.tvPromo1.setTextAppearance(R.style.body_medium)
                    } else {
                        binding.tvPromo.setTextAppearance(itemView.context, R.style.subtitle_medium)
                        binding.tvPromo1.setTextAppearance(itemView.context, R.style.body_medium)
                    }

                }
                diskonHarga -> {
                    binding.tvPromo.text =
                        "Potongan harga di "
                    binding.tvPromo1.text =
                        "${data.jumlah_produk_promo} menu spesial"

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.tvPromo.setTextAppearance(R.style.subtitle_medium)
                        binding.tvPromo1.setTextAppearance(R.style.body_medium)
                    } else {
                        binding.tvPromo.setTextAppearance(itemView.context, R.style.subtitle_medium)
                        binding.tvPromo1.setTextAppearance(itemView.context, R.style.body_medium)
                    }

                }
                diskonOngkir -> {
                    binding.tvPromo.text =
                        "Potongan ongkir "
                    binding.tvPromo1.text =
                        "min. belanja " + Locales.moneyNoFraction(data.minimal_nilai_transaksi)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.tvPromo.setTextAppearance(R.style.subtitle_medium)
                        binding.tvPromo1.setTextAppearance(R.style.body_medium)
                    } else {
                        binding.tvPromo.setTextAppearance(itemView.context, R.style.subtitle_medium)
                        binding.tvPromo1.setTextAppearance(itemView.context, R.style.body_medium)
                    }

                }
                // The description goes through setCustomeTextHTML, and tvPromo stays empty from
                // the clear above. No text style is set here, so the views keep the appearance
                // from their last bind or layout.
                info -> {
                    binding.tvPromo1.text =
                        setCustomeTextHTML(data.deskripsi)
                }
            }

            // The colors are set after any setTextAppearance call, because a style can carry its
            // own text color and would otherwise override s_75.
            binding.tvPromo.setTextColor(ContextCompat.getColor(itemView.context, R.color.s_75))
            binding.tvPromo1.setTextColor(ContextCompat.getColor(itemView.context, R.color.s_75))
        }
    }
}
