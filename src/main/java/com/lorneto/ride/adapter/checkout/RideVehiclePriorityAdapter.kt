/*
 * Shows a list of ride service options as cards with an estimated travel time, a main price, an
 * optional struck-through price and a row of service labels, and lets the user pick at most one
 * available option. addList fills the shared items list, and onBindViewHolder plays an entry
 * animation and hands each entry to ViewHolder.bindItem, which styles the card from the entry's
 * is_selected and is_available flags. A card click flips is_selected on the DataVehiclePriority
 * objects in items, rebinds every row and then reports to Callback. The flags therefore live in
 * the item objects themselves, and every view is re-derived from them on each bind.
 */
package com.lorneto.ride.adapter.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.paintFlags
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.local.entity.DataVehiclePriority
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir
import com.selrizo.lorneto.core.data.response.lorneto.LabelLayanan
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.utils.Transport
import com.google.android.material.card.MaterialCardView
import com.lorneto.ride.R
import com.lorneto.ride.databinding.ComponentVehiclePriorityBinding

class RideVehiclePriorityAdapter(
    val context: Context,
    val callback: Callback
) : RecyclerView.Adapter<RideVehiclePriorityAdapter.ViewHolder>() {

    /**
     * Backing list for the rows; each entry's is_selected flag is the selection state, and after
     * any card click at most one entry has it set.
     */
    val items = mutableListOf<DataVehiclePriority>()

    inner class ViewHolder(val binding: ComponentVehiclePriorityBinding) : RecyclerView.ViewHolder(binding.root) {

        // Sets visibility, listeners and style on both sides of every branch because holders are
        // recycled, so no state from a previous row may survive.
        fun bindItem(data: DataVehiclePriority, position: Int, callback: Callback) {
            // A selected entry takes the highlighted style only if it is available;
            // applySelectionStyle gives a selected but unavailable entry the plain unavailable
            // look.
            if (data.is_selected) {
                applySelectionStyle(
                    binding.tvInfoPriority,
                    binding.clInfoPricePriority,
                    binding.lineInfoEstPriority,
                    binding.cvVehiclePriority,
                    data.data_ongkir,
                    position
                )
            } else {
                // Available but unselected: plain white card with no stroke that still accepts
                // taps.
                if (data.data_ongkir.is_available.status) {
                    binding.tvInfoPriority.gone()
                    binding.clInfoPricePriority.visible()
                    binding.lineInfoEstPriority.visible()

                    binding.cvVehiclePriority.setCardBackgroundColor(
                        ContextCompat.getColorStateList(
                            context,
                            R.color.white
                        )
                    )
                    binding.cvVehiclePriority.strokeWidth = 0
                    binding.cvVehiclePriority.setStrokeColor(0)

                    // Tapping the tapped card flips its flag and clears every other one, so
                    // tapping the current choice deselects it and leaves nothing selected.
                    binding.cvVehiclePriority.setOnSafeClickListener {
                        // Toggle the tapped item and clear the selection of all others
                        items.forEachIndexed { x, v ->
                            if (x == position) {
                                v.is_selected = !v.is_selected
                            } else {
                                v.is_selected = false
                            }
                        }

                        // A full rebind is needed because the card that was selected before,
                        // elsewhere in the list, must also lose its highlight.
                        notifyDataSetChanged()

                        // The callback gets the entry after the toggle, so its is_selected tells
                        // the receiver whether this tap selected or deselected it.
                        callback.onClickVehicle(position, items[position])
                    }
                } else {
                    binding.tvInfoPriority.visible()
                    binding.clInfoPricePriority.gone()
                    binding.lineInfoEstPriority.gone()

                    binding.cvVehiclePriority.setCardBackgroundColor(
                        ContextCompat.getColorStateList(
                            context,
                            R.color.white
                        )
                    )
                    binding.cvVehiclePriority.strokeWidth = 0
                    binding.cvVehiclePriority.setStrokeColor(0)
                    // Unavailable cards drop any click listener left from a recycled row so they
                    // cannot be chosen.
                    binding.cvVehiclePriority.setOnClickListener(null)
                }
            }

            // Both travel times are divided by 60 and then ordered, so the smaller value is always
            // shown first; for example 900 and 600 give 10 and 15, shown as "10-15 Menit".
            val est = listOf(
                data.data_ongkir.waktu_tempuh_normal.toInt(0).div(60),
                data.data_ongkir.waktu_tempuh_optimal.toInt(0).div(60)
            )
            // The list always has exactly two entries, so indexes 0 and 1 always exist; when both
            // values are equal only one number is shown.
            val estMin = est.sorted()[0].toInt(0)
            val estMax = est.sorted()[1].toInt(0)

            // Car services show the passenger line and a bullet-suffixed time, and never show the
            // info icon.
            if (data.id_layanan == Transport.CAR.value) {
                binding.linePassenger.visible()
                binding.ivInfoSpesial.gone()
                binding.ivInfoSpesial.setOnClickListener(null)
                binding.ivVehiclePriority.setImageResource(R.drawable.ic_car_vehicle)
                binding.tvEstTimePriority.text = if (estMin == estMax) "$estMin Menit &bull;".setCustomeTextHTML() else "$estMin-$estMax Menit &bull;".setCustomeTextHTML()
            } else {
                binding.linePassenger.gone()
                // Non-car services use the special motor icon only when isSpecialService matches.
                binding.ivVehiclePriority.setImageResource(if (isSpecialService(data.id_layanan)) R.drawable.ic_motor_spesial else R.drawable.ic_motor_vehicle)
                binding.tvEstTimePriority.text = if (estMin == estMax) "$estMin Menit" else "$estMin-$estMax Menit"

                // The info icon opens onClickSpesialMode for special services and also for the
                // plain RIDE service; every other non-car service hides it.
                if (isSpecialService(data.id_layanan)) {
                    binding.ivInfoSpesial.visible()
                    binding.ivInfoSpesial.setOnSafeClickListener {
                        callback.onClickSpesialMode(position, data)
                    }
                } else {
                    if (data.id_layanan == Transport.RIDE.value) {
                        binding.ivInfoSpesial.visible()
                        binding.ivInfoSpesial.setOnSafeClickListener {
                            callback.onClickSpesialMode(position, data)
                        }
                    } else {
                        binding.ivInfoSpesial.gone()
                        binding.ivInfoSpesial.setOnClickListener(null)
                    }
                }
            }

            // The main price stays "GRATIS" unless the chosen fare field is above zero;
            // ongkirCoret holds the struck-through comparison price.
            var grandTotal = "GRATIS"
            var ongkirCoret = ""
            // Special services show the special fare as the main price against the normal fare;
            // for example special 8000 and normal 12000 show 12000 struck through next to 8000,
            // and a normal fare of 0 hides the struck row and its check icon.
            if (isSpecialService(data.id_layanan)) {
                if (data.data_ongkir.ongkos_kirim_spesial > 0) {
                    grandTotal = Locales.moneyNoFraction(data.data_ongkir.ongkos_kirim_spesial.toString())
                }

                ongkirCoret = Locales.moneyNoFraction(data.data_ongkir.ongkos_kirim_normal.toString())

                if (data.data_ongkir.ongkos_kirim_normal > 0) {
                    binding.ivCheckCoretPriority.visible()

                    if (data.data_ongkir.is_redeem == 1) {
                        binding.ivCheckCoretPriority.setColorFilter(ContextCompat.getColor(context, R.color.s_75))
                    } else {
                        binding.ivCheckCoretPriority.setColorFilter(ContextCompat.getColor(context, R.color.s_75))
                    }

                    binding.tvOngkirCoretPriority.visible()
                } else {
                    binding.ivCheckCoretPriority.gone()
                    binding.tvOngkirCoretPriority.gone()
                }
            } else {
                // Other services show grand_total against ongkos_kirim_coret; when
                // ongkos_kirim_coret is above zero, the check icon is tinted s_75 if is_redeem
                // equals 1 and orange_pinata otherwise.
                if (data.data_ongkir.grand_total > 0) {
                    grandTotal = Locales.moneyNoFraction(data.data_ongkir.grand_total.toString())
                }

                ongkirCoret = Locales.moneyNoFraction(data.data_ongkir.ongkos_kirim_coret.toString())

                if (data.data_ongkir.ongkos_kirim_coret > 0) {
                    binding.ivCheckCoretPriority.visible()

                    if (data.data_ongkir.is_redeem == 1) {
                        binding.ivCheckCoretPriority.setColorFilter(ContextCompat.getColor(context, R.color.s_75))
                    } else {
                        binding.ivCheckCoretPriority.setColorFilter(ContextCompat.getColor(context, R.color.orange_pinata))
                    }

                    binding.tvOngkirCoretPriority.visible()
                } else {
                    binding.ivCheckCoretPriority.gone()
                    binding.tvOngkirCoretPriority.gone()
                }
            }

            binding.tvOngkirPriority.text = grandTotal
            binding.tvOngkirCoretPriority.paintFlags()
            binding.tvOngkirCoretPriority.text = ongkirCoret

            binding.tvNameVehiclePriority.text = data.data_ongkir.nama_layanan.setCustomeTextHTML()
            binding.tvInfoPriority.text = data.data_ongkir.is_available.deskripsi

            // A new label adapter is built on every bind, and a label tap is forwarded with this
            // row's position and entry rather than the label's own index.
            val rideLabelLayananAdapter = RideServiceLabelAdapter(context, object : RideServiceLabelAdapter.Callback {
                override fun onClickLabel(pos: Int, dataLabel: LabelLayanan) {
                    callback.onClickDetailInfo(position, data, dataLabel)
                }
            })

            // The horizontal layout manager is reassigned on each bind together with the new
            // adapter.
            binding.rvLabelLayanan.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rideLabelLayananAdapter.addList(data.data_ongkir.label_layanan)
            binding.rvLabelLayanan.adapter = rideLabelLayananAdapter
        }
    }

    override fun getItemCount() = items.size

    /**
     * Every bind starts the card 30 pixels lower at half opacity and slides it into place over 100
     * ms; because a click triggers notifyDataSetChanged, all visible cards replay this animation
     * after each selection.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.apply {
            itemView.translationY = 30.0f
            itemView.alpha = 0.5f
            itemView.animate()
                .translationY(0.0f)
                .alpha(1.0f)
                .setDuration(100)
                .start()

            bindItem(items[position], position, callback)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = ViewHolder(
        ComponentVehiclePriorityBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
    )

    /**
     * When the isNotNull check passes, existing rows are cleared first, so the call replaces the
     * list instead of appending to it; notifyDataSetChanged then rebinds every row.
     */
    fun addList(data: List<DataVehiclePriority>) {
        if (data.isNotNull()) {
            items.clear()
        }

        items.addAll(data)

        notifyDataSetChanged()
    }

    /**
     * Applies the selected look to an available entry (tinted background, a 1sdp stroke in p_50)
     * and the plain unavailable look otherwise; its click handler repeats the toggle logic in
     * bindItem, so a change to one must be made in the other too.
     */
    fun applySelectionStyle(
        tvInfoPriority: TextView,
        clInfoPricePriority: ConstraintLayout,
        lineInfoEstPriority: LinearLayout,
        cvVehiclePriority: MaterialCardView,
        data: RideCekOngkir,
        position: Int
    ) {
        if (data.is_available.status) {
            tvInfoPriority.gone()
            clInfoPricePriority.visible()
            lineInfoEstPriority.visible()
            cvVehiclePriority.setCardBackgroundColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.p_bg_chip_jastip
                )
            )
            cvVehiclePriority.strokeWidth = context.resources.getDimensionPixelSize(
                R.dimen._1sdp
            )
            cvVehiclePriority.setStrokeColor(
                ContextCompat.getColor(
                    context,
                    R.color.p_50
                )
            )

            cvVehiclePriority.setOnSafeClickListener {
                items.forEachIndexed { x, v ->
                    if (x == position) {
                        v.is_selected = !v.is_selected
                    } else {
                        v.is_selected = false
                    }
                }

                notifyDataSetChanged()

                callback.onClickVehicle(position, items[position])
            }
        } else {
            tvInfoPriority.visible()
            clInfoPricePriority.gone()
            lineInfoEstPriority.gone()

            cvVehiclePriority.setCardBackgroundColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.white
                )
            )
            cvVehiclePriority.strokeWidth = 0
            cvVehiclePriority.setStrokeColor(0)
            cvVehiclePriority.setOnClickListener(null)
        }
    }

    /**
     * Only RIDE_SPESIAL and RIDE_PELAJAR count as special; this decides the vehicle icon, whether
     * the info icon is shown and which fare fields give the prices.
     */
    fun isSpecialService(idLayanan: Int): Boolean {
        return idLayanan in listOf(Transport.RIDE_SPESIAL.value, Transport.RIDE_PELAJAR.value)
    }

    /**
     * Receives the three user actions: the info icon, a card selection toggle and a service label
     * tap.
     */
    interface Callback {
        fun onClickSpesialMode(position: Int, data: DataVehiclePriority)
        fun onClickVehicle(position: Int, data: DataVehiclePriority)
        fun onClickDetailInfo(position: Int, data: DataVehiclePriority, label: LabelLayanan)
    }
}
