/*
 * Shows restaurant search results as RecyclerView rows and reports taps on them. insertData
 * replaces the contents of the list passed to the constructor, and onBindViewHolder hands each
 * item, its position and the callback to SearchRestoViewHolder.bindView. bindView fills the photo,
 * name, category, rating, distance, a jastip badge and a promo badge, then colours the whole row
 * according to is_available. Rows are recycled, so every visibility, colour and filter that one
 * branch changes is set again by the other branch on the next bind.
 */
package com.selrizo.lorneto.adapter.search

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.loadRounded
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.content.search.ListSearchUserResto
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.toFloat
import com.selrizo.lorneto.core.utils.toString
import com.lorneto.food.databinding.ComponentSearchRestoBinding

class SearchRestoAdapter(
    private val context: Context,
    private val restoList: MutableList<ListSearchUserResto>,
    private val callback: CallbackResto
) : RecyclerView.Adapter<SearchRestoAdapter.SearchRestoViewHolder>() {
    /**
     * The count is read from the same list that insertData mutates, so it matches the new contents
     * as soon as that method returns.
     */
    override fun getItemCount(): Int = restoList.size

    /**
     * The caller's list object is emptied and refilled in place, so any other holder of that
     * reference sees the new results too.
     */
    fun insertData(data: List<ListSearchUserResto>) {
        // The size is kept before clear() because the removal range needs the old count.
        val oldList = restoList.size
        restoList.clear()
        restoList.addAll(data)
        // Every old row is reported removed and every new one inserted. For example, 3 old and 5
        // new items remove positions 0 to 2, then insert positions 0 to 4.
        notifyItemRangeRemoved(0, oldList)
        notifyItemRangeInserted(0, data.size)
    }

    override fun onBindViewHolder(holder: SearchRestoViewHolder, position: Int) {
        // The position is passed through to the holder and captured in the click listener set at
        // this bind.
        holder.bindView(restoList[position], callback, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchRestoViewHolder {
        val binding =
            ComponentSearchRestoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchRestoViewHolder(binding)
    }

    inner class SearchRestoViewHolder(private val binding: ComponentSearchRestoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Forwards the position captured at bind time and the bound item to the callback.
         */
        private fun onRestoClick(
            callbackResto: CallbackResto, position: Int, data: ListSearchUserResto, it: View
        ) {
            callbackResto.onClickResto(position, data)
        }

        fun bindView(data: ListSearchUserResto, callbackResto: CallbackResto, position: Int) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            val filter = ColorMatrixColorFilter(matrix)
            // Only the placeholder drawable depends on Device.isLorneto(). Both branches load the
            // photo with radius 5.
            if (Device.isLorneto()) {
                binding.image.loadRounded(
                    data.photo,
                    radius = 5,
                    R.drawable.ic_food_placeholder_short_resize
                )
            } else {
                binding.image.loadRounded(
                    data.photo,
                    radius = 5,
                    R.drawable.ic_placeholder_img_rect
                )
            }
            binding.name.text = data.nama
            binding.category.text = data.menu_category
            binding.tvRating.text = data.rating
            // The reviewers label is a format string filled with the count from toString, which is
            // given "0" as its fallback argument.
            binding.tvCountRating.text = String.format(
                context.resources.getString(R.string.label_reviewers),
                toString(data.count_reviews, "0")
            )
            // The rating text is turned into the star value by toFloat, which is given 0f as its
            // fallback argument.
            binding.rating.rating = data.rating.toFloat(0f)
            if (data.is_jastip == 0) {
                binding.lytJastip.visible()
                binding.icJastip.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_check_circle
                    )
                )
                binding.icJastip.imageTintList =
                    ContextCompat.getColorStateList(context, R.color.blue)
                binding.tvJastip.text = "Bisnis Plus"
                binding.tvJastip.setTextColor(
                    ContextCompat.getColorStateList(
                        context, R.color.blue_check
                    )
                )
                binding.symbol.visible()
            } else {
                binding.lytJastip.gone()
                binding.symbol.gone()
            }

            val cek_promo = data.info_campaign.list_campaign.firstOrNull {
                it.tipe_info.lowercase() == "listing_campaign"
            }
            val cek_diskon = data.info_campaign.list_campaign.firstOrNull {
                it.tipe_info.lowercase() == "listing_diskon"
            }
            when {
                // A campaign entry takes precedence over a discount. When both exist, the
                // campaign's subject and the info icon are shown and the discount is ignored.
                cek_promo.isNotNull() -> {
                    binding.btnPromo.visible()
                    binding.tvLabelPromo.text = cek_promo?.subject
                    binding.iconOnly.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_info_listing
                        )
                    )
                }

                // A discount is used only when no campaign entry was found. It shows its subject
                // with the promo icon.
                cek_diskon.isNotNull() -> {
                    binding.btnPromo.visible()
                    binding.tvLabelPromo.text = cek_diskon?.subject
                    binding.iconOnly.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_promo_white
                        )
                    )
                }

                else -> {
                    binding.btnPromo.gone()
                }
            }
            if (data.rating == "0") {
                binding.symbol.gone()
                binding.lytRating.visible()
                binding.tvRating.text = "Belum ada rating"
                binding.tvCountRating.gone()
                binding.rating.gone()
            } else {
                if (data.is_jastip == 1) {
                    binding.symbol.gone()
                } else {
                    binding.symbol.visible()
                }
                binding.lytRating.visible()
                binding.tvCountRating.visible()
                binding.rating.visible()
            }
            // The distance is shown as jarak followed by " Km". For example, 2.3 becomes "2.3 Km".
            binding.distance.text = "${data.jarak} Km"
            // HtmlCompat parses the HTML character reference, so the symbol shows the character
            // rather than the entity text.
            binding.symbol.text = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)
            // Unavailable restos are shown greyed out
            when (data.is_available) {
                // Every text and icon is tinted b_50, the star tint is set to b_50, the promo
                // background becomes d_100, and the photo is turned grey.
                0 -> {
                    binding.btnPromo.setBackgroundColor(
                        ContextCompat.getColor(
                            context, R.color.d_100
                        )
                    )
                    binding.name.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.b_50
                        )
                    )
                    binding.distance.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.b_50
                        )
                    )
                    binding.tvRating.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.b_50
                        )
                    )
                    binding.tvCountRating.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.b_50
                        )
                    )
                    binding.tvJastip.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.b_50
                        )
                    )
                    binding.tvLabelPromo.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.b_50
                        )
                    )
                    binding.iconOnly.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.b_50
                        ),
                    )
                    binding.ivPinLoc.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.b_50
                        ),
                    )
                    binding.rating.progressTintList = ContextCompat.getColorStateList(
                        context,
                        R.color.b_50
                    )
                    binding.icJastip.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.b_50
                        ),
                    )
                    binding.image.colorFilter = filter
                }

                else -> {
                    // The gradient depends only on whether a campaign entry exists. A
                    // discount-only row, or a row with no badge, gets gradient_badge_promo.
                    if (cek_promo.isNotNull()) {
                        binding.btnPromo.setBackgroundResource(R.drawable.gradient_info_listing)
                    } else {
                        binding.btnPromo.setBackgroundResource(R.drawable.gradient_badge_promo)
                    }
                    binding.name.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.b_100
                        )
                    )
                    binding.distance.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.b_100
                        )
                    )
                    binding.tvRating.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.b_100
                        )
                    )
                    binding.tvCountRating.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.b_100
                        )
                    )
                    binding.tvJastip.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.blue_check
                        )
                    )
                    binding.tvLabelPromo.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.b_0
                        )
                    )
                    // These filters are cleared because a recycled holder may still carry the
                    // greyed look from an unavailable item it showed before.
                    binding.iconOnly.clearColorFilter()
                    binding.image.clearColorFilter()
                    binding.ivPinLoc.clearColorFilter()
                    binding.rating.progressTintList = ContextCompat.getColorStateList(
                        context,
                        R.color.bright_sun
                    )
                    binding.icJastip.clearColorFilter()
                }
            }
            // Each bind replaces the previous listener, so a tap reports this bind's item and
            // position.
            itemView.setOnClickListener {
                onRestoClick(callbackResto, position, data, it)
            }
        }
    }

    /**
     * Receives row taps with the position given at bind time and the item shown in that row.
     */
    interface CallbackResto {
        fun onClickResto(position: Int, data: ListSearchUserResto)
    }
}
