package com.selrizo.lorneto.adapter.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.response.lorneto.PesananAktifItem
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.databinding.ComponentOrderActiveHomeBinding
import com.selrizo.lorneto.load

/**
 * The active orders on the home screen: driver name, vehicle and photo of each order; a tap on an
 * order hands it to onClick.
 */
class OrderActiveHomeAdapter(
    val apiHelper: ApiHelper,
    private val onClick: (PesananAktifItem) -> Unit
) : RecyclerView.Adapter<OrderActiveHomeAdapter.ViewHolder>() {

    private val items = mutableListOf<PesananAktifItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ComponentOrderActiveHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val driver = item.data_driver
        holder.binding.tvDriverNameOrderHome.text = driver.nama_driver
        holder.binding.tvDriverSpecOrderHome.text = "${driver.jenis_kendaraan_driver} | ${driver.nopol_kendaraan_driver}"
        holder.binding.ivDriverOrderHome.load(holder.itemView.context, driver.foto_driver)
        holder.itemView.setOnSafeClickListener { onClick(item) }
    }

    inner class ViewHolder(val binding: ComponentOrderActiveHomeBinding) : RecyclerView.ViewHolder(binding.root)

    interface Callback {
        fun onClickChat(pos: Int, entity: PesananAktifItem)
        fun onClickGotoActive(pos: Int, enity: PesananAktifItem)
        fun onClickOngoingMap(pos: Int, entity: PesananAktifItem)
        fun onClickPhotoDriver(pos: Int, entity: PesananAktifItem)
    }
}
