/*
 * Shows paged menu search results as RecyclerView rows. The paging library supplies ListSearchMenu
 * items and SearchMenuDiffCallback compares them by id_produk and then by full equality.
 * onBindViewHolder hands each non-null item, together with the adapter's maxRange and callback, to
 * bindView. bindView fills the row's text, greys out rows that are out of range or unavailable,
 * picks a badge, sets the reopening message and routes clicks to callback.onClickVideo.
 * setMaxRange changes the range shared by all rows and rebinds all of them.
 */
package com.lorneto.food.adapter.search

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.paintFlags
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.content.search.ListSearchMenu
import com.selrizo.lorneto.core.databinding.ComponentSearchMenuListBinding
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.toDouble
import com.lorneto.food.R
import java.util.Calendar

/**
 * maxRange is compared against the merchant distance in km multiplied by 1000, so it is in metres.
 * It is mutable because only setMaxRange changes it after construction.
 */
class SearchMenuPagingAdapter(
    val context: Context,
    private var maxRange: Int,
    private val callback: CallbackSearchVideo
) :
    PagingDataAdapter<ListSearchMenu, SearchMenuPagingAdapter.SearchMenuViewHolder>(
        SearchMenuDiffCallback()
    ) {
    inner class SearchMenuViewHolder(val binding: ComponentSearchMenuListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun dispatchClick(callback: CallbackSearchVideo, data: ListSearchMenu, v: View) {
            callback.onClickVideo(v, data)
        }

        /**
         * Holders are recycled, so every view state set here is set in both branches of each
         * choice; otherwise a row would keep the visibility or filters of the item it showed
         * before.
         */
        fun bindView(data: ListSearchMenu, maxRange: Int, callback: CallbackSearchVideo) {
            // Zero saturation turns the filter into a greyscale filter, which both the
            // out-of-range and the unavailable branches apply.
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            val filter = ColorMatrixColorFilter(matrix)
            // Both branches load the same image with corner value 10 and differ only in the
            // placeholder and error drawable chosen by the device check.
            if (Device.isLorneto()) {
                UIExtensions.loadRounded(
                    binding.image,
                    if (!data.image_produk.isNull()) data.image_produk else "",
                    10,
                    R.drawable.ic_food_placeholder_short_resize,
                    R.drawable.ic_food_placeholder_short_resize
                )
            } else {
                UIExtensions.loadRounded(
                    binding.image,
                    if (!data.image_produk.isNull()) data.image_produk else "",
                    10,
                    R.drawable.ic_placeholder_img_rect,
                    R.drawable.ic_placeholder_img_rect
                )
            }
            binding.tvName.text = data.nama_produk
            binding.tvRestoName.text = data.nama_merchant
            binding.tvPrice.text = Locales.moneyNoFraction(data.harga_publish.toString())
            binding.tvStrikePrice.text = Locales.moneyNoFraction(data.harga_coret)
            binding.tvStrikePrice.paintFlags()

            binding.tvRating.text = data.rating_merchant

            // This is an exact string match: a rating of "0" hides the bullet and rating block,
            // but "0.0" would still show them.
            if (data.rating_merchant == "0") {
                binding.symbol.gone()
                binding.lytRating.gone()
            } else {
                binding.symbol.visible()
                binding.lytRating.visible()
            }

            // The divider is hidden only on the row at the adapter's last position.
            binding.view1.isVisible = absoluteAdapterPosition != itemCount - 1
            binding.tvDistance.text = "${data.jarak_merchant} Km"

            // Distance is given in km, the range in metres
            val outRange = (data.jarak_merchant.toDouble(0.0) * 1000) > maxRange

            logError(
                this,
                "Max Range $maxRange outRange $outRange jarak merchant ${
                    data.jarak_merchant.toDouble(
                        0.0
                    ) * 1000
                }"
            )

            // Range is checked before availability, so distance wins. For example, jarak "2.5"
            // gives 2500, which is greater than a maxRange of 2000, so the row shows the range
            // notice even if is_available is 0. A distance that does not parse becomes 0.0, so it
            // never counts as out of range.
            when {
                outRange -> {
                    binding.tvRange.visible()
                    binding.tvUnavailable.gone()
                    binding.tvPrice.gone()
                    binding.tvStrikePrice.gone()
                    binding.image.colorFilter = filter
                    binding.ivPinLoc.colorFilter = filter
                    binding.ivStar.colorFilter = filter
                    binding.icJastip.colorFilter = filter

                }
                data.is_available == 0 -> {
                    binding.tvUnavailable.visible()
                    binding.tvPrice.gone()
                    binding.tvStrikePrice.gone()
                    binding.tvRange.gone()
                    binding.image.colorFilter = filter
                    binding.ivPinLoc.colorFilter = filter
                    binding.ivStar.colorFilter = filter
                    binding.icJastip.colorFilter = filter

                }
                else -> {
                    binding.tvUnavailable.gone()
                    binding.tvRange.gone()
                    binding.tvPrice.visible()
                    // Inside the normal state, the strike price appears only when harga_coret is
                    // greater than zero, and the greyscale filters are cleared from all four
                    // images.
                    if (data.harga_coret.toInt() > 0) binding.tvStrikePrice.visible() else binding.tvStrikePrice.gone()
                    binding.image.clearColorFilter()
                    binding.ivPinLoc.clearColorFilter()
                    binding.ivStar.clearColorFilter()
                    binding.icJastip.clearColorFilter()
                }
            }


            // Both separators are a bullet built from an HTML entity.
            binding.symbol.text =
                HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.symbol2.text =
                HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)

            // An is_jastip value of 1 uses the ic_jastip icon with a p_50 tint. Any other value
            // shows the lytJastip block and its separator and uses the check icon with a blue
            // tint.
            if (data.is_jastip == 1) {
                binding.lytJastip.gone()
                binding.symbol2.gone()
                binding.icJastip.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_jastip
                    )
                )
                binding.icJastip.imageTintList = ContextCompat.getColorStateList(
                    context, R.color.p_50
                )
                binding.tvJastip.text = "Jastip"

            } else {
                binding.lytJastip.visible()
                binding.symbol2.visible()
                binding.icJastip.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_check_circle
                    )
                )
                binding.icJastip.imageTintList = ContextCompat.getColorStateList(
                    context, R.color.blue
                )
                binding.tvJastip.text = "BisnisPlus"

            }

            // Each time is formatted and then parsed back with "HH.mm", so the comparisons use
            // only hour and minute on a shared base date. If jam_buka is null, it falls back to
            // "00:00".
            val c = Calendar.getInstance()
            val jamBuka = Calendar.getInstance()
            val midnight = Calendar.getInstance()
            val sdf = FormatDateTime
            val dateToday = sdf.parse("00:00", "HH.mm")
            val jamBukaText = data.jam_buka ?: "00:00"

            jamBuka.time = sdf.parse(jamBukaText, "HH.mm")
            midnight.time = dateToday
            val nowText = sdf.format(c.time, "HH.mm")
            val openingText = sdf.format(jamBuka.time, "HH.mm")
            val midnightTime = sdf.parse(sdf.format(midnight.time, "HH.mm"), "HH.mm")
            val nowTime = sdf.parse(nowText, "HH.mm")
            val openingTime = sdf.parse(openingText, "HH.mm")
            val after = nowTime.after(openingTime)
            // Only closed items get a message. For example, with an opening hour of 08.00: at
            // 21.30 the current time is after it, so the reopen-tomorrow text is shown. At 07.15
            // it is before it and not before midnightTime, so the text shows the opening hour. At
            // exactly 08.00 the final else branch also shows the opening hour.
            if (data.is_open == 0) {
                binding.tvCloseSoon.visible()
                val openingHour = sdf.format(openingTime, "HH.mm")
                if (after) {
                    binding.tvCloseSoon.text = "Buka kembali besok"
                } else if (nowTime.before(openingTime)) {
                    if (nowTime.before(midnightTime)) {
                        binding.tvCloseSoon.text = "Buka kembali besok"
                    } else {
                        binding.tvCloseSoon.text = "Buka pukul $openingHour"

                    }
                } else {
                    binding.tvCloseSoon.text = "Buka pukul ${
                        sdf.format(
                            openingTime,
                            "HH.mm"
                        )
                    }"

                }
            } else {
                binding.tvCloseSoon.gone()
            }

            // The listener is replaced on each bind so that it captures the item currently shown.
            itemView.setOnClickListener {
                dispatchClick(callback, data, it)
            }
        }
    }

    /**
     * A null item, which is a paging placeholder, is not bound, so the holder keeps whatever it
     * showed before.
     */
    override fun onBindViewHolder(holder: SearchMenuViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bindView(item, maxRange, callback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchMenuViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = ComponentSearchMenuListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SearchMenuViewHolder(binding)
    }

    /**
     * areItemsTheSame matches rows by id_produk. areContentsTheSame relies on ListSearchMenu
     * equality to decide whether a matched row must be rebound.
     */
    class SearchMenuDiffCallback : DiffUtil.ItemCallback<ListSearchMenu>() {
        override fun areItemsTheSame(oldItem: ListSearchMenu, newItem: ListSearchMenu): Boolean {
            return oldItem.id_produk == newItem.id_produk
        }

        override fun areContentsTheSame(oldItem: ListSearchMenu, newItem: ListSearchMenu): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * outRange is computed only during bind, so every row must be rebound for a new range to take
     * effect.
     */
    fun setMaxRange(max: Int) {
        maxRange = max
        notifyDataSetChanged()
    }

    /**
     * This interface is implemented by the screen that owns the adapter. It receives the clicked
     * row view and its item.
     */
    interface CallbackSearchVideo {
        fun onClickVideo(v: View, data: ListSearchMenu)
    }

}
