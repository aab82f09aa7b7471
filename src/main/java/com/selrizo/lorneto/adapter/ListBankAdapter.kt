/*
 * Shows banks either as plain rows with logo and name or as favorite tiles with only the logo,
 * with one layout for the whole list chosen by setType. setType loads both the shown list and a
 * master copy, setFilter rebuilds the shown list from that copy, and every row click reports its
 * Bank through CallbackBank.
 */
package com.selrizo.lorneto.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.response.lorneto.Bank
import com.selrizo.lorneto.databinding.ComponentListBankBinding
import com.selrizo.lorneto.databinding.ComponentListBankFavoriteBinding
import com.selrizo.lorneto.load
import java.util.Locale

class ListBankAdapter(
    val context: Context,
    private val banks: MutableList<Bank>,
    private val callback: CallbackBank,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Layout mode set by setType; it is read for every position, so all rows share one view type.
     */
    private var viewMode: Int = 0
    /**
     * Master list that setFilter searches; only setType fills it, so filtering before any setType
     * call leaves the list empty.
     */
    private val allBanks: MutableList<Bank> = mutableListOf()

    companion object {
        const val listNormal = 0
        const val listFavorite = 1
    }

    override fun getItemCount(): Int = banks.size

    interface CallbackBank{
        fun onItemBankClick(data: Bank)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BankFavoriteViewHolder -> {
                holder.bindView(banks[position], callback)
            }

            is BankViewHolder -> {
                holder.bindView(banks[position], callback)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = if (viewType == listFavorite) {
            BankFavoriteViewHolder(
                ComponentListBankFavoriteBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            BankViewHolder(
                ComponentListBankBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        return itemView
    }

    fun setFilter(text: String) {
        val newList: MutableList<Bank> = mutableListOf()
        // Queries of two characters or fewer restore the full list; for example "bc" shows all
        // banks while "bca" keeps only those whose lowercased name or code contains "bca".
        if (text.length > 2) {
            allBanks.forEach { bank ->
                if (bank.nama_bank.lowercase(Locale.ROOT).contains(text) ||
                    bank.kode_bank.lowercase(Locale.ROOT).contains(text)
                ) {
                    newList.add(bank)
                }
            }
            banks.clear()
            banks.addAll(newList)
        } else {
            banks.clear()
            banks.addAll(allBanks)
        }

        notifyDataSetChanged()
    }

    /**
     * Clears and refills banks, the list passed to the constructor, and the master copy with the
     * same data before redrawing.
     */
    fun setType(datas: List<Bank>, type: Int) {
        banks.clear()
        banks.addAll(datas)
        this.allBanks.clear()
        this.allBanks.addAll(datas)
        this.viewMode = type
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Any mode other than listNormal, not just listFavorite, selects the favorite layout.
        return if (viewMode == listNormal) listNormal else listFavorite
    }

    inner class BankViewHolder(private val binding: ComponentListBankBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(bank: Bank, callback: CallbackBank) {
            binding.image.load(context, bank.image_url)
            binding.name.text = bank.nama_bank

            // The listener is reset on each bind so a recycled row reports the bank it currently
            // shows.
            itemView.setOnClickListener { view ->
                notifyBankClick(callback, bank, view)
            }
        }

        private fun notifyBankClick(callback: CallbackBank, bank: Bank, view: View) {
            callback.onItemBankClick(bank)
        }
    }

    inner class BankFavoriteViewHolder(private val binding: ComponentListBankFavoriteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(bank: Bank, callback: CallbackBank) {
            // Posted so it runs after layout, when itemView has a measured width; the tile height
            // is then set to that width to make it square.
            binding.root.post { matchHeightToWidth(this) }
            binding.image.load(context, bank.image_url)

            itemView.setOnClickListener { view ->
                onBankItemClick(callback, bank, view)
            }
        }

        private fun matchHeightToWidth(holder: BankFavoriteViewHolder) {
            val width = holder.itemView.width
            holder.binding.root.layoutParams.height = width
            holder.binding.root.requestLayout()
        }

        private fun onBankItemClick(callback: CallbackBank, bank: Bank, view: View) {
            callback.onItemBankClick(bank)
        }
    }
}
