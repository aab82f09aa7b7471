/*
 * Binds a list of search results for menu items into RecyclerView rows. The caller owns the
 * backing list and replaces it through insertData, while setMaxRange changes the distance limit
 * and rebinds every row. Each row is grayed out and has its price hidden when it is either beyond
 * that limit or unavailable. The row also shows the merchant's rating, distance and jastip badge,
 * plus a note about reopening when the merchant is closed. Tapping a row passes its view and data
 * to the callback.
 */
package com.selrizo.lorneto.adapter.search

import android.annotation.SuppressLint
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
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.content.search.ListSearchMenu
import com.selrizo.lorneto.core.databinding.ComponentSearchMenuListBinding
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.toDouble
import com.lorneto.food.adapter.search.SearchMenuPagingAdapter
import java.util.Calendar

/**
 * The JVM setter of maxRange is renamed so it does not clash with the explicit setMaxRange(Int)
 * below, which also refreshes the rows.
 */
class SearchMenuAdapter(
    val context: Context,
    @set:JvmName("maxRangeSet") var maxRange: Int,
    private val list: MutableList<ListSearchMenu>,
    private val callback: SearchMenuPagingAdapter.CallbackSearchVideo
) :RecyclerView.Adapter<SearchMenuAdapter.SearchSimpleMenuViewHolder>(){
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replaces the whole contents rather than appending: the old rows are reported as removed and
     * the new ones as inserted at 0, so an empty data list leaves the list empty.
     */
    fun insertData(data: List<ListSearchMenu>){
        val oldSize = list.size
        list.clear()
        list.addAll(data)
        notifyItemRangeRemoved(0, oldSize)
        notifyItemRangeInserted(0, data.size)
    }

    /**
     * A full refresh is needed because the out-of-range state of each bound row is computed from
     * maxRange at bind time.
     */
    fun setMaxRange(max: Int) {
        maxRange = max
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchSimpleMenuViewHolder, position: Int) {
        holder.bindView(list[position], maxRange, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSimpleMenuViewHolder {
        val binding = ComponentSearchMenuListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchSimpleMenuViewHolder(binding)
    }

    /**
     * Declared inner so bindView can read the adapter's context and itemCount.
     */
    inner class SearchSimpleMenuViewHolder(val binding: ComponentSearchMenuListBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets every visibility, filter and text on both sides of each condition, because holders
         * are recycled and would otherwise keep the state of an earlier item.
         */
        @SuppressLint("SetTextI18n", "ResourceAsColor")
        fun bindView(data: ListSearchMenu, max: Int, callback: SearchMenuPagingAdapter.CallbackSearchVideo){
            // Runs the body with UIExtensions as receiver so its members such as loadRounded, gone
            // and visible resolve here.
            with(UIExtensions) {

            // Grayscale filter for out-of-range or unavailable items
            val matrix  = ColorMatrix().apply { setSaturation(0f) }
            val filter = ColorMatrixColorFilter(matrix)

            if (Device.isLorneto()){
                binding.image.loadRounded(if (!data.image_produk.isNull()) data.image_produk else "", 10,R.drawable.ic_food_placeholder_short_resize,R.drawable.ic_food_placeholder_short_resize)
            }else{
                binding.image.loadRounded(if (!data.image_produk.isNull()) data.image_produk else "", 10,R.drawable.ic_placeholder_img_rect,R.drawable.ic_placeholder_img_rect)
            }

            binding.tvName.text = data.nama_produk
            binding.tvRestoName.text = data.nama_merchant
            binding.tvPrice.text = Locales.moneyNoFraction(data.harga_publish.toString())
            binding.tvStrikePrice.text = Locales.moneyNoFraction(data.harga_coret)
            binding.tvStrikePrice.paintFlags()
            binding.tvRating.text = data.rating_merchant

            // The rating text and its separator dot are hidden only when the rating string is
            // exactly "0".
            if (data.rating_merchant == "0"){
                binding.symbol.gone()
                binding.lytRating.gone()
            }else{
                binding.symbol.visible()
                binding.lytRating.visible()
            }

            binding.tvDistance.text = data.jarak_merchant + " Km"
            // Hides the divider on the last row, using the adapter's itemCount.
            binding.view1.visibility = if(absoluteAdapterPosition == itemCount - 1) View.GONE else View.VISIBLE

            // Distance is multiplied by 1000 before it is compared with max, e.g. "1.5" gives
            // 1500, which is out of range when max is 1000.
            val outRange = data.jarak_merchant.toDouble(0.0) * 1000 > max
            logError(this@SearchSimpleMenuViewHolder,"Max Range $max outRange $outRange jarak merchant ${data.jarak_merchant.toDouble(0.0) * 1000}")
            // Out of range is tested first, so a row that is both too far and unavailable shows
            // the range label, not the unavailable one.
            if (outRange){
                binding.tvRange.visible()
                binding.tvUnavailable.gone()
                binding.tvPrice.gone()
                binding.tvStrikePrice.gone()
                binding.image.colorFilter = filter
                binding.ivPinLoc.colorFilter = filter
                binding.ivStar.colorFilter = filter
                binding.icJastip.colorFilter = filter
            }else if (data.is_available == 0){
                binding.image.colorFilter = filter
                binding.tvUnavailable.visible()
                binding.tvPrice.gone()
                binding.tvStrikePrice.gone()
                binding.tvRange.gone()
                binding.image.colorFilter = filter
                binding.ivPinLoc.colorFilter = filter
                binding.ivStar.colorFilter = filter
                binding.icJastip.colorFilter = filter
            }else {
                binding.image.clearColorFilter()
                binding.tvUnavailable.gone()
                binding.tvRange.gone()
                binding.tvPrice.visible()
                // The strike price is shown only when harga_coret parses to a positive integer.
                if (data.harga_coret.toInt() > 0) binding.tvStrikePrice.visible() else binding.tvStrikePrice.gone()
                binding.image.clearColorFilter()
                binding.ivPinLoc.clearColorFilter()
                binding.ivStar.clearColorFilter()
                binding.icJastip.clearColorFilter()
            }

            // Sets the separator glyph from an HTML character reference.
            binding.symbol.text = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.symbol2.text = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)
            // For jastip items the badge layout and its separator are hidden, although the icon,
            // tint and text are still set.
            if (data.is_jastip == 1){
                binding.lytJastip.gone()
                binding.symbol2.gone()
                binding.icJastip.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_jastip))
                binding.icJastip.imageTintList = ContextCompat.getColorStateList(context, R.color.p_50)
                binding.tvJastip.text = "Jastip"
            }else{
                binding.lytJastip.visible()
                binding.symbol2.visible()
                binding.icJastip.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_circle))
                binding.icJastip.imageTintList = ContextCompat.getColorStateList(context, R.color.blue_check)
                binding.tvJastip.text = "Bisnis Plus"
                binding.tvJastip.setTextColor(ContextCompat.getColorStateList(context, R.color.blue_check))
            }

            val calendar = Calendar.getInstance()
            val calendarOpen = Calendar.getInstance()
            val calendarClose = Calendar.getInstance()

            // The current time and the opening time are formatted to "HH.mm" and parsed back, so
            // comparisons use only hours and minutes on one base date. The close time is fixed at
            // 00:00.
            val formatter = FormatDateTime
            val startDefaultTime = formatter.parse("00:00", "HH.mm")
            // A null jam_buka falls back to "00:00".
            calendarOpen.time = formatter.parse(data.jam_buka ?: "00:00", "HH.mm")
            calendarClose.time = startDefaultTime

            val now = formatter.format(calendar.time, "HH.mm")
            val open = formatter.format(calendarOpen.time, "HH.mm")
            val closeTimeFormat = formatter.parse(formatter.format(calendarClose.time, "HH.mm"), "HH.mm")
            val startTimeformat = formatter.parse(now, "HH.mm")
            val openTimeFormat = formatter.parse(open, "HH.mm")

            // The reopening note is shown only for closed merchants. If now is after the opening
            // time, it says "Buka kembali besok". If now is before it, e.g. 07.30 against 10.00,
            // it is compared with the 00:00 close time and gives "Buka pukul 10.00" unless now is
            // earlier than that. An equal time shows the opening time.
            if (data.is_open == 0){
                binding.tvCloseSoon.visible()
                val closeReopen = formatter.format(openTimeFormat, "HH.mm")
                when{
                    startTimeformat.time > openTimeFormat.time -> {
                        binding.tvCloseSoon.text = "Buka kembali besok"
                    }
                    startTimeformat.time < openTimeFormat.time -> {
                        if (startTimeformat.time < closeTimeFormat.time) binding.tvCloseSoon.text = "Buka kembali besok" else binding.tvCloseSoon.text = "Buka pukul $closeReopen"
                    }
                    else -> {
                        binding.tvCloseSoon.text = "Buka pukul ${formatter.format(openTimeFormat, "HH.mm")}"
                    }
                }
            }else{
                binding.tvCloseSoon.gone()
            }

            // The listener is reassigned on every bind so a recycled row reports its current item.
            itemView.setOnClickListener {
                onVideoClick(callback, data, it)
            }

            }
        }

        /**
         * Forwards the tapped view and its item to the callback's onClickVideo.
         */
        private fun onVideoClick(callback: SearchMenuPagingAdapter.CallbackSearchVideo, data: ListSearchMenu, view: View) {
            callback.onClickVideo(view, data)
        }
    }
}
