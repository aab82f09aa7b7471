/*
 * Binds paged restaurant search results into a RecyclerView list, one card per restaurant.
 * PagingDataAdapter supplies items through getItem, SearchUserRestoDiffCallback tells it which
 * rows changed, and each SearchRestoViewHolder fills its card from a ListSearchUserResto. A card
 * shows the photo, rating, partner badge, promo label and distance, plus grey styling for
 * unavailable places and a reopening notice for closed ones. Because holders are recycled,
 * bindView sets or resets each styled view on every bind. Taps go back to the screen through
 * CallbackSearchResto with the tapped view and its item.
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
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.loadRounded
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.content.search.ListSearchUserResto
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.toFloat
import com.selrizo.lorneto.core.utils.toString
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentSearchRestoBinding
import java.util.Calendar
import java.util.Date

/**
 * The context resolves strings, colors and drawables for every card, and the callback is handed to
 * each holder at bind time so card taps reach the owner of the adapter.
 */
class SearchRestoPagingAdapter(val context: Context, val callback: CallbackSearchResto) : PagingDataAdapter<ListSearchUserResto, SearchRestoPagingAdapter.SearchRestoViewHolder>(
    SearchUserRestoDiffCallback) {
    override fun onBindViewHolder(holder: SearchRestoViewHolder, position: Int) {
        // getItem can return null while paging placeholders are shown; such rows are not bound and
        // keep whatever the holder displayed before.
        getItem(position)?.let {
            holder.bindView(it, callback)
        }
    }

    /**
     * attachToRoot is false because RecyclerView itself adds the inflated card to the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchRestoViewHolder(
        ComponentSearchRestoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    inner class SearchRestoViewHolder(val binding: ComponentSearchRestoBinding) : RecyclerView.ViewHolder(
        binding.root) {
        // The matrix is set to zero saturation on each bind, so the filter built from it turns the
        // photo greyscale; only the unavailable branch applies that filter.
        private var matrix = ColorMatrix()
        private var filter: ColorMatrixColorFilter? = null
        fun bindView(data: ListSearchUserResto, callback: CallbackSearchResto) {
            matrix.setSaturation(0f)
            filter = ColorMatrixColorFilter(matrix)
            if (Device.isLorneto()) {
                // The placeholder drawable depends on the device check, while the corner value of
                // 8 is the same in both cases.
                binding.image.loadRounded(data.photo, 8, R.drawable.ic_food_placeholder_short_resize)
            } else {
                binding.image.loadRounded(data.photo, 8, R.drawable.ic_placeholder_img_rect)
            }
            binding.name.text = data.nama
            binding.category.text = data.menu_category
            binding.tvRating.text = data.rating
            // The review count fills the placeholder in the label_reviewers format string.
            binding.tvCountRating.text = String.format(
                context.resources.getString(R.string.label_reviewers),
                data.count_reviews.toString("0")
            )
            // The rating text is converted for the bar, with 0f passed as the default.
            binding.rating.rating = data.rating.toFloat(0f)

            // An is_jastip of 0 shows the blue Bisnis Plus badge and the bullet symbol, and any
            // other value hides both. The rating block below can change the symbol's visibility
            // again.
            if (data.is_jastip == 0) {
                binding.lytJastip.visible()
                binding.icJastip.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_circle))
                binding.icJastip.imageTintList = ContextCompat.getColorStateList(context, R.color.blue_check)
                binding.tvJastip.text = "Bisnis Plus"
                binding.tvJastip.setTextColor(ContextCompat.getColorStateList(context, R.color.blue_check))
                binding.symbol.visible()
            } else {
                binding.lytJastip.gone()
                binding.symbol.gone()
            }

            // Campaign entries are matched on a lowercased tipe_info. The when checks
            // listing_campaign first, so an item with both kinds shows the campaign subject and
            // the info icon rather than the discount.
            val promoFilter =
                data.info_campaign.list_campaign.firstOrNull { it.tipe_info.lowercase() == "listing_campaign" }

            val promoFilter2 =
                data.info_campaign.list_campaign.firstOrNull { it.tipe_info.lowercase() == "listing_diskon" }

            when {
                promoFilter.isNotNull() -> {
                    binding.btnPromo.visible()
                    binding.tvLabelPromo.text = promoFilter?.subject
                    binding.iconOnly.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_info_listing))
                }

                promoFilter2.isNotNull() -> {
                    binding.btnPromo.visible()
                    binding.tvLabelPromo.text = promoFilter2?.subject
                    binding.iconOnly.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_promo_white))
                }

                else -> {
                    binding.btnPromo.gone()
                }
            }

            // A rating of exactly the string 0 means no reviews yet, so the bar, the count and the
            // bullet are hidden and a placeholder text replaces the rating. Otherwise the bullet
            // is hidden only when is_jastip is 1, which overrides the visibility set by the badge
            // block.
            if (data.rating == "0") {
                binding.symbol.gone()
                binding.lytRating.visible()
                binding.tvRating.text = "Belum ada rating"
                binding.tvCountRating.gone()
                binding.rating.gone()
            } else {
                if(data.is_jastip == 1)
                {
                    binding.symbol.gone()
                }
                else {
                    binding.symbol.visible()
                }

                binding.lytRating.visible()
                binding.tvCountRating.visible()
                binding.rating.visible()
            }

            binding.distance.text = "${data.jarak} Km"
            // The HTML entity is parsed so the symbol view shows a single separator character.
            binding.symbol.text = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)

            // An is_available of 0 greys the card out: texts and icons get the b_50 color, the
            // promo badge gets a flat d_100 background and the photo gets the greyscale filter.
            // The else branch has to undo each of these, because a recycled holder may have been
            // greyed out for a previous item.
            if (data.is_available == 0) {
                binding.btnPromo.setBackgroundColor(ContextCompat.getColor(context, R.color.d_100))
                binding.name.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                binding.distance.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                binding.tvRating.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                binding.tvCountRating.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                binding.tvJastip.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                binding.tvLabelPromo.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                binding.iconOnly.setColorFilter(ContextCompat.getColor(context, R.color.b_50))
                binding.ivPinLoc.setColorFilter((ContextCompat.getColor(context, R.color.b_50)))
                binding.rating.progressTintList = ContextCompat.getColorStateList(context, R.color.b_50)
                binding.icJastip.setColorFilter(ContextCompat.getColor(context, R.color.b_50))
                binding.image.colorFilter = filter
            } else {
                // The badge gradient follows the promo type chosen above and is set even when the
                // badge is hidden.
                if (promoFilter.isNotNull()) {
                    binding.btnPromo.setBackgroundResource(R.drawable.gradient_info_listing)
                } else {
                    binding.btnPromo.setBackgroundResource(R.drawable.gradient_badge_promo)
                }
                binding.name.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                binding.distance.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                binding.tvRating.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                binding.tvCountRating.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                binding.tvJastip.setTextColor(ContextCompat.getColor(context, R.color.blue_check))
                binding.tvLabelPromo.setTextColor(ContextCompat.getColor(context, R.color.b_0))
                binding.iconOnly.clearColorFilter()
                binding.image.clearColorFilter()
                binding.ivPinLoc.clearColorFilter()
                binding.rating.progressTintList = ContextCompat.getColorStateList(context, R.color.bright_sun)
                binding.icJastip.clearColorFilter()
            }

            // c is set to midnight, cEnd keeps the current time, cStart holds the opening time
            val c: Calendar = Calendar.getInstance()
            val cEnd: Calendar = Calendar.getInstance()
            val cStart: Calendar = Calendar.getInstance()
            val df = FormatDateTime

            val resStart = df.parse("00:00", "HH.mm")
            cStart.time = df.parse(data.jam_buka ?: "00:00" ,"HH:mm")

            c.time = resStart

            val midnightTime: Date = df.parse(df.format(c.time, "HH.mm"),"HH.mm")
            val nowText = df.format(cEnd.time, "HH:mm")
            val openingText = df.format(cStart.time, "HH:mm")

            val nowTime: Date = df.parse(nowText, "HH:mm")
            val openingTime: Date = df.parse(openingText, "HH:mm")

            // Only closed restaurants, with is_open 0, show the notice, and the comparisons below
            // pick its text. For example, at 07:15 with jam_buka 09:00, nowTime is earlier than
            // openingTime and not earlier than midnightTime, so the text is Buka kembali pukul
            // followed by the opening time. A null jam_buka is treated as 00:00.
            if (data.is_open == 0) {
                binding.tvCloseSoon.visible()
                binding.tvCloseSoon.setTextColor(ContextCompat.getColor(context, R.color.s_75))
                val newTime = df.format(openingTime, "HH.mm")


                // Round-tripping through an HH:mm string keeps only hour and minute, so nowTime
                // and openingTime compare as times of day. For example, at 14:30 with opening
                // 09:00, nowTime > openingTime and this first branch is taken.
                if (nowTime.time > openingTime.time) {
                  binding.tvCloseSoon.text = "Buka kembali besok"
                }
                else if (nowTime.time < openingTime.time)
                {
                    // midnightTime comes from the same round trip, so this compares now against
                    // 00:00 on the same base date.
                    if (nowTime.time < midnightTime.time)
                    {
                        binding.tvCloseSoon.text = "Buka kembali besok"
                    }
                    else {
                        binding.tvCloseSoon.text = "Buka kembali pukul $newTime"
                    }
                }
                else {
                    // This branch runs only when the current time of day equals the opening time
                    // to the minute.
                    binding.tvCloseSoon.text = "Buka pukul ${df.format(openingTime, "HH.mm")}"
                }
            } else {
                binding.tvCloseSoon.gone()
            }

            // A new listener is set on every bind and replaces the old one, so a recycled card
            // reports the item it currently shows.
            itemView.setOnClickListener {
                callback.onClickSearchResto(it, data)
            }
        }
    }

    /**
     * DiffUtil treats items with the same id_user as the same row, and compares them with equals
     * to decide whether that row must be rebound.
     */
    object SearchUserRestoDiffCallback : DiffUtil.ItemCallback<ListSearchUserResto>() {
        override fun areItemsTheSame(oldItem: ListSearchUserResto, newItem: ListSearchUserResto): Boolean {
            return oldItem.id_user == newItem.id_user
        }

        override fun areContentsTheSame(oldItem: ListSearchUserResto, newItem: ListSearchUserResto): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The owner of the adapter implements this to receive the tapped card view together with the
     * item bound to it.
     */
    interface CallbackSearchResto {
        fun onClickSearchResto(view: View, data: ListSearchUserResto)
    }
}
