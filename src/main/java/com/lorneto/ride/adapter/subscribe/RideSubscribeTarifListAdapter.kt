/*
 * Lists subscription packages, each with a name, a price, a second price shown only when positive,
 * a nested list of description lines and a button that reports the package to the Callback. With
 * no packages, it shows one empty-state row instead. getItemCount and getItemViewType both rely
 * solely on items.size, so the two view types never mix. Every bind builds a fresh
 * RideSubscribeSnkAdapter for that row's descriptions.
 */
package com.lorneto.ride.adapter.subscribe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.paintFlags
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeTarifList
import com.selrizo.lorneto.core.utils.Locales
import com.lorneto.ride.R
import com.lorneto.ride.databinding.ComponentListEmptyRideBinding
import com.lorneto.ride.databinding.ComponentListSubscribeBinding

class RideSubscribeTarifListAdapter(val context: Context, val callback: Callback): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val EMPTY = 0
        const val NORMAL = 1
    }

    private var items: MutableList<SubscribeTarifList> = mutableListOf()

    interface Callback{
        fun onClickPaket(position: Int, item: SubscribeTarifList)
    }

    /**
     * Fully replaces the package list and redraws all rows, including the switch between the empty
     * row and package rows.
     */
    fun insertData(list: List<SubscribeTarifList>){
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * An empty list still yields one row, for the empty state: 0 packages give 1 row, and 3 give
     * 3.
     */
    override fun getItemCount(): Int = if (items.size > 0) items.size else 1

    inner class ViewHolder(val binding: ComponentListSubscribeBinding) : RecyclerView.ViewHolder(binding.root){
        /**
         * Only the position and data reach the Callback; the view argument is not forwarded.
         */
        private fun dispatchPaketClick(adapter: RideSubscribeTarifListAdapter, position: Int, data: SubscribeTarifList, view:View ){
            adapter.callback.onClickPaket(position, data)
        }

        /**
         * A new nested adapter and layout manager are attached on each bind, so a recycled row
         * never shows the previous package's descriptions.
         */
        fun bind(pos: Int, data: SubscribeTarifList){
            val adapter = RideSubscribeSnkAdapter(context)
            binding.rvSubSubscribe.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)
                setAdapter(adapter)
            }
            adapter.insertData(data.deskripsi_plan)
            binding.tvTitle.text = data.nama_plan
            // Both amounts are turned into strings before being passed to Locales.moneyNoFraction.
            binding.tvHargaPokok.text = Locales.moneyNoFraction(data.grand_total.toString())
            binding.tvHargaCoret.text = Locales.moneyNoFraction(data.grand_total_coret.toString())
            binding.tvHargaCoret.paintFlags()

            // A grand_total_coret of 0 hides the second price, and any positive value shows it.
            if (data.grand_total_coret > 0){
                binding.tvHargaCoret.visible()
            } else {
                binding.tvHargaCoret.gone()
            }

            // The position is captured at bind time and passed to the Callback together with the
            // bound data.
            binding.mbSendSubs.setOnClickListener { view -> dispatchPaketClick(adapter = this@RideSubscribeTarifListAdapter,position = pos, data = data, view = view) }
        }
    }

    /**
     * Any type other than NORMAL falls back to the empty-state layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder  = when (viewType){
        NORMAL -> {
            val binding = ComponentListSubscribeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        }
        else -> {
            val binding = ComponentListEmptyRideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolderEmpty(binding)
        }
    }

    inner class ViewHolderEmpty(val binding: ComponentListEmptyRideBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(){
            // Requires MarginLayoutParams from the parent. Only the bottom margin is set, to
            // _30sdp, and the other sides are zeroed.
            val param = binding.lineEmptyState.layoutParams as ViewGroup.MarginLayoutParams
            param.setMargins(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen._30sdp))
            binding.lineEmptyState.layoutParams = param
            binding.ivListEmpty.setImageResource(R.drawable.ic_ilus_empty)
            binding.tvListTitleEmpty.text = "Walau paket berlangganan belum ada"
            binding.tvListSubtitleEmpty.text = "Masih bisa pakai promo lainnya"
        }
    }

    override fun getItemViewType(position: Int): Int = if (items.size > 0) NORMAL else EMPTY

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class rather than on itemViewType, and items[position] is
        // read only for package rows, which exist only when the list is non-empty.
        if (holder is ViewHolder) holder.bind(position, items[position]) else if (holder is ViewHolderEmpty) holder.bind()
    }
}
