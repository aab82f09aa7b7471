/*
 * Binds paged restaurant items into list cards and sends taps through Callback. Items come from
 * PagingData and are diffed with PromoDiffCallback. Each bound card shows image, name, distance,
 * address and a close-soon label, computed from the device clock and the item's closing time with
 * the same thresholds as RideRestoHomeAdapter.
 */
package com.lorneto.ride.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.load
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.RouteMap
import com.lorneto.ride.databinding.ComponentRideRestoListBinding
import java.util.Calendar
import java.util.concurrent.TimeUnit

class RideRestoHomePagingAdapter(private val context:Context, private val callback: Callback) :
    PagingDataAdapter<ListProductItem, RecyclerView.ViewHolder>(PromoDiffCallback()) {
    /**
     * The count comes from the size of the current snapshot of presented items.
     */
    override fun getItemCount(): Int {
        return snapshot().size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PromoViewHolder -> {
                // getItem can return null for an unloaded placeholder; then nothing is bound and
                // the holder keeps its earlier views.
                val data: ListProductItem? = getItem(position)
                data?.let { holder.bindView(it, callback) }
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every view type gets the same list-card layout, so onBindViewHolder only ever receives
        // PromoViewHolder.
        val view = ComponentRideRestoListBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return PromoViewHolder(view)
    }

    inner class PromoViewHolder(private val binding: ComponentRideRestoListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(data: ListProductItem, callback: Callback) {
            binding.ivImageRestoHome.load(context, data.image_resto)
            binding.tvRestoName.text = data.nama_merchant
            binding.distance.text = RouteMap.getDistanceToMOrKm(data.jarak.toString())
            binding.symbol.text = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.tvAddress.text = data.alamat_merchant

            // The current and closing times go through HH:mm:ss strings, so only the time of day
            // counts.
            val calEnd = Calendar.getInstance()
            val calEndServer = Calendar.getInstance()
            calEndServer.time = FormatDateTime.parse(data.jam_tutup, "HH:mm:ss")
            val now =
                FormatDateTime.format(calEnd.time, "HH:mm:ss") // waktu sekarang pada device dalam format HH:mm:ss
            val closingTime =
                FormatDateTime.format(calEndServer.time, "HH:mm:ss") // jam tutup dari server dalam format HH:mm:ss
            // A negative gap gets one day added, so a closing time earlier than now counts toward
            // the next day's close.
            val diffTime = FormatDateTime.getDiffTime(
                FormatDateTime.parse(
                    now, "HH:mm:ss"
                ),
                FormatDateTime.parse(closingTime, "HH:mm:ss")
            ).let { if (it < 0) it + TimeUnit.DAYS.toMillis(1) else it }
            // With truncated minutes, over 10 hides the label, 1 to 10 shows the countdown and 0
            // shows TUTUP. A closing time of 00:00:00 always hides it.
            val diffInMinuteClose =
                TimeUnit.MILLISECONDS.toMinutes(diffTime) // diff in minute between now and closing time

            // Only is_open == 1 can show tvCloseSoon; any other value hides it.
            when (data.is_open) {
                1 -> {
                    if (closingTime != "00:00:00") {
                        if (diffInMinuteClose > 10)
                            binding.tvCloseSoon.gone()
                        else if (diffInMinuteClose in 1..10) {
                            binding.tvCloseSoon.visible()
                            binding.tvCloseSoon.text =
                                "Segera tutup dalam $diffInMinuteClose menit"
                        } else {
                            binding.tvCloseSoon.visible()
                            binding.tvCloseSoon.text = "TUTUP"
                        }
                    } else {
                        binding.tvCloseSoon.gone()
                    }
                }
                else -> binding.tvCloseSoon.gone()
            }

            // The listener keeps the data from this bind, so a recycled holder reports its latest
            // item.
            itemView.setOnClickListener {
                callback.onClickResto(
                    itemView, data
                )
            }
        }
    }

    interface Callback {
        fun onClickResto(view :View, list: ListProductItem)
    }

    /**
     * Both checks use equals, so an item whose fields change counts as a different item, not an
     * updated one.
     */
    class PromoDiffCallback : DiffUtil.ItemCallback<ListProductItem>() {
        override fun areItemsTheSame(
            oldItem: ListProductItem,
            newItem: ListProductItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ListProductItem,
            newItem: ListProductItem
        ): Boolean {
            return oldItem == newItem
        }
    }

}
