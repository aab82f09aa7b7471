/*
 * Shows a paged list of restaurant entries as promo cards, with an info row added at position 3
 * when the title is "Belanja" and more than three items are loaded. Pages arrive through the
 * PagingDataAdapter base. getItemCount, getItemViewType and onBindViewHolder repeat the same
 * title-and-size check, so the extra row and the index shift stay in step. PromoViewHolder fills
 * each card from one ListProductItem and styles it as open, about to open, closing soon or closed,
 * using the opening and closing times. Taps go back through Callback, and the title also decides
 * whether a card's nested product list is shown.
 */
package com.lorneto.food.adapter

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
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.data.response.lorneto.MarketingCampaign
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.toFloat
import com.selrizo.lorneto.core.utils.toString
import com.lorneto.food.R
import com.lorneto.food.adapter.resto.PromoCategoryListRestoAdapter
import com.lorneto.food.databinding.ComponentInfoJastipBinding
import com.lorneto.food.databinding.ComponentPromoHeaderBinding
import java.util.Calendar
import java.util.concurrent.TimeUnit

class PromoPagingAdapter(
    val context: Context,
    val title: String,
    val callback: Callback
) : PagingDataAdapter<ListProductItem, RecyclerView.ViewHolder>(PromoDiffCallback()) {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any code
     * other than promoViewType builds the info row.
     */
    val promoViewType = 1
    val infoJastipViewType = 2

    init {
        // The extra "Belanja" slot moves later rows one down, so the differ's ranges do not match
        // this list; once its pages are updated, the whole list is signalled as changed.
        if (title == "Belanja") addOnPagesUpdatedListener { notifyDataSetChanged() }
    }

    /**
     * Implemented by the hosting screen. Taps on a card, or on a nested "other" entry, reach
     * onClickResto. Taps on a nested product reach onClickProduct with both the card's item and
     * that product.
     */
    interface Callback {
        fun onClickResto(view: View, list: ListProductItem)
        fun onClickProduct(view: View, resto: ListProductItem, product: ProdukDetailResto)
    }

    /**
     * snapshot() holds the items presented so far, so the count grows as pages load. With title
     * "Belanja" and 10 items the count is 11. With 3 or fewer items no row is added, because
     * position 3 would fall past the list's end.
     */
    override fun getItemCount(): Int {
        return if (snapshot().size > 3 && title == "Belanja") {
            snapshot().size + 1
        } else {
            snapshot().size
        }
    }

    /**
     * For "Belanja", positions after the info row map one back. With 10 items, position 2 reads
     * item 2, position 4 reads item 3 and position 10 reads item 9. With 3 or fewer items,
     * positions never reach 3, so the shift never applies. A null from getItem leaves the card
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PromoViewHolder) {
            if (title == "Belanja") {
                getItem(if (position >= 3) position - 1 else position)?.let {
                    holder.bindView(it, callback)
                }
            } else {
                getItem(position)?.let {
                    holder.bindView(it, callback)
                }
            }
        } else if (holder is InfoJastipViewHolder) {
            holder.bindView()
        }
    }

    /**
     * viewType only ever holds one of the two codes from getItemViewType. The promo code inflates
     * ComponentPromoHeaderBinding, and everything else inflates the info layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == promoViewType) {
            val binding = ComponentPromoHeaderBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

            PromoViewHolder(binding)
        } else {
            val binding = ComponentInfoJastipBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

            InfoJastipViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The extra "Belanja" slot at position 3 reports the info type; every other position
        // reports the promo type.
        return if (snapshot().size > 3 && title == "Belanja" && position == 3) {
            infoJastipViewType
        } else {
            promoViewType
        }
    }

    /**
     * Inner so it can read the adapter's context and title. Holders are recycled, so a card once
     * styled as closed may next show an open restaurant. For that reason every time branch in
     * bindView sets the text colours, tints and filters of the same set of views.
     */
    inner class PromoViewHolder(
        val binding: ComponentPromoHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(data: ListProductItem, callback: Callback) {
            // Collects each menu category name for the category line, joined by joinToString's
            // default ", " separator: categories "Bakso" and "Mie" show as "Bakso, Mie".
            val list = ArrayList<String>()
            // With no image_resto, the placeholder drawable is set directly. On the
            // Device.isLorneto() branch, the same placeholder is passed to load as both of its
            // extra arguments.
            if (data.image_resto.isNotNull) {
                with(UIExtensions) {
                    if (Device.isLorneto()) {
                        binding.image.load(
                            context, data.image_resto, R.drawable.ic_food_placeholder_short_resize,
                            R.drawable.ic_food_placeholder_short_resize)
                    } else {
                        binding.image.load(context, data.image_resto)
                    }
                }
            } else binding.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_food_placeholder_short_resize))
            data.kategori_menu.forEach {
                list.add(it.kategori_menu)
            }
            with(UIExtensions) {
                binding.apply {
                    name.text = data.nama_merchant
                    category.text = list.joinToString()
                    tvRating.text = data.rating
                    tvCountRating.text =
                        String.format(context.resources.getString(R.string.label_reviewers),
                            data.rating.toString("0"))


                    tvCountRating.gone()

                    // toFloat(0F) turns the rating string into the star value, with 0F given as
                    // the fallback argument.
                    rating.rating = data.rating.toFloat(0F)
                    tvCountRating.text =
                        String.format(context.resources.getString(R.string.label_reviewers),
                            data.count_reviews.toString("0"))

                    // Only a rating of exactly "0" hides the stars and review count and puts the
                    // no-rating text into tvRating. Any other string, including "0.0", shows stars
                    // and count. Both branches set the visibility of all four views, since a
                    // recycled card may carry the other state.
                    if (data.rating == "0") {
                        lytRating.visible()
                        tvRating.visible()
                        rating.gone()
                        tvCountRating.gone()
                        tvRating.text = "Belum ada rating"
                    } else {
                        lytRating.visible()
                        tvRating.visible()
                        rating.visible()
                        tvCountRating.visible()
                    }

                    // jarak is converted to a string and passed to RouteMap.getDistanceToMOrKm,
                    // whose result is shown as the distance text.
                    distance.text = RouteMap.getDistanceToMOrKm(data.jarak.toString())

                    // Nested adapter for the card's promo products, which also receives is_open. A
                    // detail tap passes this card's item together with the product. An "other" tap
                    // opens the restaurant with itemView as the view and drops the product.
                    val detailPromoAdapter = PromoDetailAdapter(
                        context, data.list_produk_promo,
                        data.jumlah_produk_promo,
                        data.is_open,
                        object : PromoDetailAdapter.Callback {
                            override fun onClickDetail(view: View, product: ProdukDetailResto) {
                                callback.onClickProduct(view, data, product)
                            }

                            override fun onClickOther(view: View, product: ProdukDetailResto) {
                                callback.onClickResto(itemView, data)
                            }
                        }
                    )

                    rvChild.setHasFixedSize(true)
                    rvChild.adapter = detailPromoAdapter

                    // The nested list shows only for the titles "Lagi Promo" and "Terdekat", and
                    // only when there are promo products. Any other title hides it even when
                    // products exist.
                    if (data.list_produk_promo.isNotEmpty() && (title == "Lagi Promo" || title == "Terdekat")) rvChild.visible()
                    else rvChild.gone()

                    // Bullet shown next to the jastip badge; it is made visible or gone together
                    // with the badge below.
                    symbol.text = HtmlCompat.fromHtml("&#8226;",HtmlCompat.FROM_HTML_MODE_COMPACT)
                    var campaign: MarketingCampaign? = null
                    var discount: MarketingCampaign? = null
                    // Saturation 0 makes the restaurant photo greyscale. The filter is applied
                    // only in the closed and about-to-open styles and cleared in the open ones.
                    val matrix = ColorMatrix()
                    matrix.setSaturation(0f)
                    val filter = ColorMatrixColorFilter(matrix)
                    val calendar = Calendar.getInstance()
                    val closesTime = Calendar.getInstance()
                    // Closing and opening times are parsed from "HH:mm:ss" strings. jam_tutup
                    // feeds closesTime and jam_buka feeds openTime.
                    closesTime.time = FormatDateTime.parse(data.jam_tutup, "HH:mm:ss")

                    val openTime = Calendar.getInstance()
                    openTime.time = FormatDateTime.parse(data.jam_buka, "HH:mm:ss")

                    // Each time is formatted back to "HH:mm:ss" and parsed again with the same
                    // pattern, so the current time and both shop times are reduced to times of day
                    // the same way before they are compared. nowTime holds the opening time;
                    // parseTimeNow holds the current time.
                    val parseTimeNow = FormatDateTime.format(calendar.time, "HH:mm:ss")
                    val nowTime = FormatDateTime.format(openTime.time, "HH:mm:ss")
                    val timeAutoClosing = FormatDateTime.format(closesTime.time, "HH:mm:ss")

                    val timeNowDate = FormatDateTime.parse(parseTimeNow, "HH:mm:ss")
                    val closingNowDate = FormatDateTime.parse(timeAutoClosing, "HH:mm:ss")
                    val openTimeDate = FormatDateTime.parse(nowTime, "HH:mm:ss")

                    // toMinutes truncates toward zero. A gap of 7 minutes 30 seconds gives 7, and
                    // 9 minutes 59 seconds gives 9, which still falls inside the 1..9 windows
                    // below.
                    val timeLeftTutup = FormatDateTime.getDiffTime(timeNowDate, closingNowDate)
                    // minutes until opening
                    val timeLeftBuka = TimeUnit.MILLISECONDS.toMinutes(FormatDateTime.getDiffTime(timeNowDate, openTimeDate))
                    // minutes until closing
                    val timeLeft = TimeUnit.MILLISECONDS.toMinutes(timeLeftTutup)

                    // An is_jastip of 0 shows the "Bisnis Plus" badge in the check colour with the
                    // bullet. Any other value hides both.
                    if (data.is_jastip == 0) {
                        binding.lytJastip.visible()
                        icJastip.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_check_circle))
                        icJastip.imageTintList = ContextCompat.getColorStateList(context, R.color.blue_check)
                        tvJastip.text = "Bisnis Plus"
                        tvJastip.setTextColor(ContextCompat.getColorStateList(context, R.color.blue_check))

                        symbol.visible()
                    } else {
                        lytJastip.gone()
                        symbol.gone()
                    }

                    // Listing Info Promo
                    campaign =
                        data.info_campaign.list_campaign.find { it.tipe_info.lowercase() == "listing_campaign" }

                    // Listing Info Diskon
                    discount =
                        data.info_campaign.list_campaign.find { it.tipe_info.lowercase() == "listing_diskon" }

                    // A campaign entry wins over a discount entry. Each is the first list_campaign
                    // entry whose tipe_info matches after lowercasing, and the chosen entry sets
                    // the label text and icon. With neither, the promo button is hidden, though
                    // the branches below still set its background.
                    if (campaign.isNotNull) {
                        btnPromo.visible()
                        tvLabelPromo.text = campaign?.subject
                        iconOnly.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_info_listing))
                    } else if (discount.isNotNull) {
                        btnPromo.visible()
                        tvLabelPromo.text = discount?.subject
                        iconOnly.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_promo_white))
                    } else {
                        btnPromo.gone()
                    }

                    // Promo categories go to their own nested adapter as a mutable list built from
                    // list_promo, together with is_open.
                    rvListKategoriPromo.adapter = PromoCategoryListRestoAdapter(
                        context, data.list_promo.toMutableList(), data.is_open)

                    // Picks the card style. Any is_open other than 1 gives the closed style. With
                    // is_open 1, an opening time of "00:00:00" gives the open style. Otherwise, 1
                    // to 9 minutes before opening greys the card with an opening notice.
                    // Otherwise, with a closing time other than midnight, 10 or more minutes left
                    // is open, 1 to 9 adds a countdown and 0 or less is closed. A midnight closing
                    // time stays open.
                    if (data.is_open == 1) {
                        if (nowTime == "00:00:00") {
                            if (campaign.isNotNull) {
                                // Campaign entries get the info gradient and discount-only entries
                                // the promo gradient. The same choice repeats in every open-style
                                // branch.
                                btnPromo.setBackgroundResource(R.drawable.gradient_info_listing)
                            } else {
                                btnPromo.setBackgroundResource(R.drawable.gradient_badge_promo)
                            }
                            tvLabelPromo.setTextColor(ContextCompat.getColor(context, R.color.b_0))
                            name.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                            distance.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                            tvRating.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                            tvCountRating.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                            tvJastip.setTextColor(ContextCompat.getColor(context, R.color.blue_check))
                            iconOnly.clearColorFilter()
                            image.clearColorFilter()
                            ivPinLoc.clearColorFilter()
                            rating.progressTintList =
                                ContextCompat.getColorStateList(context, R.color.bright_sun)
                            icJastip.clearColorFilter()
                            tvCloseSoon.gone()
                        } else {
                            // For example, with opening at 08:00 and timeLeftBuka at 5, the card
                            // greys out with "Resto segera buka". A value of 0 or below falls
                            // through to the closing checks.
                            if (timeLeftBuka in 1L..9L) {
                                tvCloseSoon.visible()
                                tvCloseSoon.text = "Resto segera buka"
                                btnPromo.setBackgroundColor(ContextCompat.getColor(context, R.color.d_100))
                                tvLabelPromo.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                                iconOnly.setColorFilter(ContextCompat.getColor(context, R.color.b_50))
                                name.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                                distance.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                                tvRating.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                                tvCountRating.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                                tvJastip.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                                ivPinLoc.setColorFilter(ContextCompat.getColor(context, R.color.b_50))
                                rating.progressTintList =
                                    ContextCompat.getColorStateList(context, R.color.b_50)
                                icJastip.setColorFilter(ContextCompat.getColor(context, R.color.b_50))
                                image.colorFilter = filter

                            } else if (timeAutoClosing != "00:00:00") {
                                // Taking timeLeft as the minutes until a 22:00 closing, 15 gives
                                // the normal card and 7 shows "Segera tutup dalam 7 menit". A
                                // value of 0 or below gives the closed style with "TUTUP".
                                if (timeLeft >= 10) {
                                    if (campaign.isNotNull) {
                                        btnPromo.setBackgroundResource(R.drawable.gradient_info_listing)
                                    } else {
                                        btnPromo.setBackgroundResource(R.drawable.gradient_badge_promo)
                                    }
                                    tvLabelPromo.setTextColor(ContextCompat.getColor(context, R.color.b_0))
                                    name.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                                    distance.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                                    tvRating.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                                    tvCountRating.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                                    tvJastip.setTextColor(ContextCompat.getColor(context, R.color.blue_check))
                                    image.clearColorFilter()
                                    ivPinLoc.clearColorFilter()
                                    rating.progressTintList =
                                        ContextCompat.getColorStateList(context, R.color.bright_sun)
                                    icJastip.clearColorFilter()
                                    iconOnly.clearColorFilter()
                                    tvCloseSoon.gone()

                                } else if (timeLeft in 1L..9L) {
                                    if (campaign.isNotNull) {
                                        btnPromo.setBackgroundResource(R.drawable.gradient_info_listing)
                                    } else {
                                        btnPromo.setBackgroundResource(R.drawable.gradient_badge_promo)
                                    }
                                    tvLabelPromo.setTextColor(ContextCompat.getColor(context, R.color.b_0))
                                    name.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                                    distance.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                                    tvRating.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                                    tvCountRating.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                                    tvJastip.setTextColor(ContextCompat.getColor(context, R.color.blue_check))
                                    image.clearColorFilter()
                                    ivPinLoc.clearColorFilter()
                                    rating.progressTintList =
                                        ContextCompat.getColorStateList(context, R.color.bright_sun)
                                    icJastip.clearColorFilter()
                                    iconOnly.clearColorFilter()
                                    tvCloseSoon.visible()
                                    tvCloseSoon.text = "Segera tutup dalam $timeLeft menit"
                                } else {
                                    // Same grey closed style as the is_open branch: flat grey
                                    // button, grey text and tints, greyscale photo.
                                    tvCloseSoon.gone()
                                    btnPromo.setBackgroundColor(
                                        ContextCompat.getColor(context, R.color.d_100))
                                    tvLabelPromo.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                                    iconOnly.setColorFilter(ContextCompat.getColor(context, R.color.b_50))
                                    name.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                                    distance.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                                    tvRating.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                                    tvCountRating.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                                    tvJastip.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                                    ivPinLoc.setColorFilter(ContextCompat.getColor(context, R.color.b_50))
                                    rating.progressTintList =
                                        ContextCompat.getColorStateList(context, R.color.b_50)
                                    icJastip.setColorFilter(ContextCompat.getColor(context, R.color.b_50))
                                    image.colorFilter = filter
                                    tvCloseSoon.text = "TUTUP"
                                }
                            } else {
                                // A closing time of "00:00:00" is not counted down, so the card
                                // keeps the open style at any hour.
                                if (campaign.isNotNull) {
                                    btnPromo.setBackgroundResource(R.drawable.gradient_info_listing)
                                } else {
                                    btnPromo.setBackgroundResource(R.drawable.gradient_badge_promo)
                                }
                                tvLabelPromo.setTextColor(ContextCompat.getColor(context, R.color.b_0))
                                name.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                                distance.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                                tvRating.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                                tvCountRating.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                                tvJastip.setTextColor(ContextCompat.getColor(context, R.color.blue_check))
                                iconOnly.clearColorFilter()
                                image.clearColorFilter()
                                ivPinLoc.clearColorFilter()
                                rating.progressTintList =
                                    ContextCompat.getColorStateList(context, R.color.bright_sun)
                                icJastip.clearColorFilter()
                                tvCloseSoon.gone()
                            }
                        }
                    } else {
                        // is_open other than 1 gives the closed style whatever the times: grey
                        // button background, grey text, tints and icons, and the greyscale photo
                        // filter.
                        tvCloseSoon.gone()
                        btnPromo.setBackgroundColor(ContextCompat.getColor(context, R.color.d_100))
                        tvLabelPromo.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                        iconOnly.setColorFilter(ContextCompat.getColor(context, R.color.b_50))
                        name.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                        distance.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                        tvRating.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                        tvCountRating.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                        tvJastip.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                        ivPinLoc.setColorFilter(ContextCompat.getColor(context, R.color.b_50))
                        rating.progressTintList =
                            ContextCompat.getColorStateList(context, R.color.b_50)
                        icJastip.setColorFilter(ContextCompat.getColor(context, R.color.b_50))
                        image.colorFilter = filter
                        tvCloseSoon.text = "TUTUP"
                    }
                }
            }

            // Setting the listener on each bind replaces the one from an earlier item, so a
            // recycled holder reports the item it currently shows.
            itemView.setOnClickListener {
                callback.onClickResto(itemView, data)
            }
        }
    }

    /**
     * The info row carries no item data; its content comes from its layout alone, so bindView sets
     * nothing.
     */
    inner class InfoJastipViewHolder(
        binding: ComponentInfoJastipBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindView() {
        }
    }

    /**
     * areItemsTheSame always returns false, so DiffUtil never pairs an old item with a new one and
     * never reaches areContentsTheSame. Each update is applied as removals and insertions rather
     * than in-place changes.
     */
    class PromoDiffCallback : DiffUtil.ItemCallback<ListProductItem>() {
        override fun areItemsTheSame(
            oldItem: ListProductItem, newItem: ListProductItem
        ): Boolean {
            return false
        }

        override fun areContentsTheSame(
            oldItem: ListProductItem, newItem: ListProductItem
        ): Boolean {
            return oldItem == newItem
        }
    }

}
