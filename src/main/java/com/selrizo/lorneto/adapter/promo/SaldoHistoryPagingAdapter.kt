/*
 * Pages saldo history entries into rows that show an icon, the transaction name, a date and time,
 * and a signed amount coloured by direction. The adapter's constructor context is read by the
 * inner view holder for image loading, while colours come from the item view's own context.
 * SaldoDiffCallback decides row identity by transaction id and row changes by equality, so paging
 * updates only redraw entries that changed.
 */
package com.selrizo.lorneto.adapter.promo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.core.data.response.lorneto.ListSaldoHistory
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.databinding.ComponentSaldoBinding
import com.selrizo.lorneto.load

/**
 * File : SaldoHistoryPagingAdapter.kt
 * Description : Paging adapter that lists the saldo history
 */
class SaldoHistoryPagingAdapter(val context: Context) :
    PagingDataAdapter<ListSaldoHistory, SaldoHistoryPagingAdapter.SaldoViewHolder>(
        SaldoDiffCallback
    ) {
    /**
     * getItem returns null for placeholders that are not loaded yet, and those rows are not bound.
     */
    override fun onBindViewHolder(holder: SaldoViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bindView(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SaldoViewHolder(
            ComponentSaldoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    inner class SaldoViewHolder(private val binding: ComponentSaldoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Fills one row from an entry. The date and time arrive as separate strings and are
        // reformatted to day and short month, and to hour.minute.
        fun bindView(data: ListSaldoHistory) {
            binding.icon.load(context, data.icon)
            binding.title.text = data.nama_transaksi
            val date =
                FormatDateTime.format(FormatDateTime.parse(data.tanggal, "yyyy-MM-dd"), "dd MMM")
            val time = FormatDateTime.format(FormatDateTime.parse(data.jam, "HH:mm:ss"), "HH.mm")
            // A missing nominal is treated as "0" so the split and the money formatting below
            // always get a string.
            var nominalSaldo = data.nominal
            if (nominalSaldo.isNull()) {
                nominalSaldo = "0"
            }
            // The fraction digit count depends only on whether a "." is present. For example
            // "15000.50" splits into two parts and gives 2 decimals, while "15000" gives one part
            // and 0 decimals.
            val nominalSaldoArr =
                nominalSaldo.split(".").toTypedArray()
            val decimalNumber =
                if (nominalSaldoArr.size < 2) 0 else 2
            val nominal =
                Locales.moneyNoFraction(nominalSaldo, false, decimalNumber)
            binding.date.text = "$date, $time"
            // Only the "in" and "out" transaction types set the saldo text and colour; "in" gets a
            // plus sign in the success colour and "out" a minus sign in the fail colour.
            if (data.type_transaksi == "in") {
                binding.saldo.text = "+$nominal"
                binding.saldo.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.s_success
                    )
                )
            } else if (data.type_transaksi == "out") {
                binding.saldo.text = "-$nominal"
                binding.saldo.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.p_fail
                    )
                )
            }
        }
    }

    /**
     * Rows with the same id_transaksi count as one item; contents are compared with equals to
     * decide whether the row is rebound.
     */
    object SaldoDiffCallback : DiffUtil.ItemCallback<ListSaldoHistory>() {
        override fun areItemsTheSame(oldItem: ListSaldoHistory, newItem: ListSaldoHistory): Boolean = oldItem.id_transaksi == newItem.id_transaksi
        override fun areContentsTheSame(oldItem: ListSaldoHistory, newItem: ListSaldoHistory): Boolean = oldItem == newItem
    }

}
