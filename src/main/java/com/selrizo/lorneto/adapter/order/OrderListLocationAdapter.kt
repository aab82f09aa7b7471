/*
 * Renders each stop of a trip route as a RecyclerView row, using one layout for pickup-style stops
 * and another for destination stops. getItemViewType picks the row kind from each item's tipe and,
 * for ride and car trips, its urutan_pengiriman. onCreateViewHolder inflates the matching binding
 * and onBindViewHolder fills it. Labels and icons also depend on the service id in idLayanan, so
 * setIdLayanan should be called before rows are bound. On routes with more than two stops,
 * stopNumber adds a running number to a label by recounting the rows up to that one.
 */
package com.selrizo.lorneto.adapter.order

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.databinding.ComponentDetailDestinationOrderBinding
import com.selrizo.lorneto.databinding.ComponentDetailListOriginOrderBinding
import com.selrizo.lorneto.utils.Transport
import com.selrizo.lorneto.utils.VehicleType.CAR
import com.selrizo.lorneto.utils.VehicleType.KURIR_PICKUP
import com.selrizo.lorneto.utils.VehicleType.RIDE
import com.selrizo.lorneto.utils.VehicleType.RIDE_PELAJAR
import com.selrizo.lorneto.utils.VehicleType.RIDE_SPESIAL

class OrderListLocationAdapter constructor(
    val context: Context,
    val data: List<RutePerjalananItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Running number appended to location titles when there are more than two stops
    private var locationCounter = 0
    /**
     * Service id compared against Transport values. It stays 0 until setIdLayanan is called, and
     * neither the shop nor the food branch matches 0.
     */
    private var idLayanan: Int = 0

    /**
     * Only stores the id and does not call notifyDataSetChanged, so rows already bound keep their
     * old labels and icons.
     */
    fun setIdLayanan(idLayanan: Int) {
        this.idLayanan = idLayanan
    }

    /**
     * View-type codes returned by getItemViewType and read back in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        const val ORIGIN_ITEM = 1
        const val DESTINATION_ITEM = 0
    }

    inner class ViewHolder(val binding: ComponentDetailDestinationOrderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderOrigin(val binding: ComponentDetailListOriginOrderBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = data.size

    /**
     * Counts rows 0 through position, inclusive, that belong to the same numbered kind: origin
     * rows whose tipe is not ride or car, outside the shop service, and destination rows whose
     * tipe is ride or car. Example: three stops with tipe equal to RIDE.names, where only the
     * first has urutan_pengiriman 1. For position 2, row 0 is an origin ride row and is skipped,
     * while rows 1 and 2 count, giving "Lokasi Tujuan 2".
     */
    private fun stopNumber(position: Int): Int {
        locationCounter = (0..position).count { i ->
            val tipe = data[i].tipe
            val ride = tipe == RIDE.names || tipe == RIDE_SPESIAL.names
                    || tipe == RIDE_PELAJAR.names || tipe == CAR.names
            if (getItemViewType(i) == ORIGIN_ITEM) !ride && idLayanan != Transport.SHOP.value else ride
        }
        return locationCounter
    }

    /**
     * Ride and car stops are split by urutan_pengiriman, where only the value 1 makes an origin
     * row. Every other tipe is an origin only when it equals KURIR_PICKUP.names. All comparisons
     * here lowercase tipe first.
     */
    override fun getItemViewType(position: Int): Int {
        if (data.isNotEmpty()) {
            if (data[position].tipe.lowercase() == RIDE.names
                || data[position].tipe.lowercase() == RIDE_SPESIAL.names
                || data[position].tipe.lowercase() == RIDE_PELAJAR.names
                || data[position].tipe.lowercase() == CAR.names) {
                return if (data[position].urutan_pengiriman == 1) {
                    ORIGIN_ITEM
                } else DESTINATION_ITEM
            }
        }
        // An empty list falls to DESTINATION_ITEM, although with getItemCount at zero RecyclerView
        // asks for no position.
        return if (data.isNotEmpty()) {
            if (data[position].tipe.lowercase() == KURIR_PICKUP.names) {
                ORIGIN_ITEM
            } else DESTINATION_ITEM
        } else DESTINATION_ITEM
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        logError(item, "IdLayanan: $idLayanan")
        // The cast matches onCreateViewHolder, which builds a ViewHolderOrigin exactly when the
        // view type is ORIGIN_ITEM.
        if (viewHolder.itemViewType ==
            ORIGIN_ITEM
        ) {
            (viewHolder as ViewHolderOrigin).binding.apply {
                // The pickup icon stays for ride and car stops and for services other than shop
                // and food. Only non-ride stops can switch to the shop or food marker.
                var icon = R.drawable.ic_location_pick_up
                val roleUser = if (item.tipe == RIDE.names || item.tipe == RIDE_SPESIAL.names
                    || item.tipe == RIDE_PELAJAR.names || item.tipe == CAR.names) {
                    "Lokasi Penjemputan"
                } else {
                    if (idLayanan == Transport.SHOP.value) {
                        icon = R.drawable.ic_shop_marker_location
                    } else if (idLayanan == Transport.FOOD.value) {
                        icon = R.drawable.ic_food_marker_location
                    }
                    // Under the shop service the title is never numbered. Other services number
                    // restaurants only when the route has more than two stops.
                    if (idLayanan == Transport.SHOP.value) {
                        "Lokasi Toko"
                    } else if (data.size > 2) {
                        "Lokasi Restoran ${stopNumber(position)}"
                    } else {
                        "Lokasi Restoran"
                    }

                }

                ivOrigin.setImageResource(icon)
                tvTitleLoc.text = item.nama_lokasi
                tvDetailLoc.text = item.alamat_lokasi
                tvPickUp.text = roleUser
            }
        } else {
            (viewHolder as ViewHolder).binding.apply {
                // Ride and car destinations are numbered when there are more than two stops. Other
                // destinations are labelled by service only and never numbered, and every
                // destination uses the same icon.
                val roleUser = if (item.tipe == RIDE.names || item.tipe == RIDE_SPESIAL.names
                    || item.tipe == RIDE_PELAJAR.names || item.tipe == CAR.names) {
                    if (data.size > 2) {
                        "Lokasi Tujuan ${stopNumber(position)}"
                    } else "Lokasi Tujuan"
                } else if (idLayanan == Transport.SHOP.value) {
                    "Lokasi Tujuan"
                } else "Lokasi Pengiriman"

                ivDestination.setImageResource(R.drawable.ic_location_destination)
                tvTitleDesLoc.text = item.nama_lokasi
                tvDetailDesLoc.text = item.alamat_lokasi
                tvDestination.text = roleUser
            }
        }

    }

    /**
     * Any view type other than ORIGIN_ITEM gets the destination layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == ORIGIN_ITEM) {
            val binding = ComponentDetailListOriginOrderBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            viewHolder = ViewHolderOrigin(binding)
        } else {
            val binding = ComponentDetailDestinationOrderBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            viewHolder = ViewHolder(binding)
        }
        return viewHolder
    }

}
