/*
 * insertData swaps the whole list and redraws every page. onBindViewHolder reads only the first
 * order of each group and wires four tap targets to the Callback, passing the bound position and
 * that order.
 */
package com.selrizo.lorneto.adapter.order

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.response.lorneto.PesananAktifItem
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.databinding.ComponentOrderActiveHomeBinding
import com.selrizo.lorneto.load
import com.selrizo.lorneto.model.order.OrderGroup

/**
 * The active order groups on the home pager, one page a group, showing the group's first order:
 * driver name, vehicle, photo and order state. Taps go to the callback.
 */
class OrderActiveHomeAdapter(
    private val callback: Callback
) : RecyclerView.Adapter<OrderActiveHomeAdapter.ViewHolder>() {

    private val items = mutableListOf<OrderGroup>()
    private val handler = Handler(Looper.getMainLooper())

    fun insertData(activity: Activity, list: List<OrderGroup>) {
        // Replaces rather than appends: the old groups go first, and notifyDataSetChanged redraws
        // all pages because no per-item change is computed.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun clearHandler() = handler.removeCallbacksAndMessages(null)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ComponentOrderActiveHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Requires each group to hold at least one order; an empty listPesanan makes this index
        // throw during bind.
        val item = items[position].listPesanan[0]
        val driver = item.data_driver
        with(holder.binding) {
            tvDriverNameOrderHome.text = driver.nama_driver
            // For example, kind "Motor" and plate "B 1234 XY" show as "Motor | B 1234 XY".
            tvDriverSpecOrderHome.text = "${driver.jenis_kendaraan_driver} | ${driver.nopol_kendaraan_driver}"
            ivDriverOrderHome.load(root.context, driver.foto_driver)
            // firstOrNull leaves the state text empty when the order has no entries, instead of
            // throwing.
            tvStateDriverStatus.text = item.data_pesanan.firstOrNull()?.deskripsi_state_order
            // Listeners are set again on each bind, so a recycled view reports the order it now
            // shows; position is the value at bind time.
            ivDriverChatOrderHome.setOnSafeClickListener { callback.onClickChat(position, item) }
            ivDriverOrderHome.setOnSafeClickListener { callback.onClickPhotoDriver(position, item) }
            lineInfoHomeDriver.setOnSafeClickListener { callback.onClickOngoingMap(position, item) }
            lineOrderStatus.setOnSafeClickListener { callback.onClickGotoActive(position, item) }
        }
    }

    inner class ViewHolder(val binding: ComponentOrderActiveHomeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each method receives the page position and the group's first order.
     */
    interface Callback {
        fun onClickChat(pos: Int, entity: PesananAktifItem)
        fun onClickGotoActive(pos: Int, enity: PesananAktifItem)
        fun onClickOngoingMap(pos: Int, entity: PesananAktifItem)
        fun onClickPhotoDriver(pos: Int, entity: PesananAktifItem)
    }
}
