/*
 * Feeds a horizontal RecyclerView of restaurant cards, capped at a limit, or one empty-state row
 * when there are no items. insertData replaces the list and setIsLocaOrigin changes a flag written
 * into each item as it is bound; both rebind every row. onBindViewHolder sizes each card from the
 * screen width, sets margins by position, fills text and image, and derives a close-soon label
 * from the device clock and the item's closing time. Taps go to Callback with the bound item.
 */
package com.lorneto.ride.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.load
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.RouteMap
import com.lorneto.ride.R
import com.lorneto.ride.databinding.ComponentListEmptyRideBinding
import com.lorneto.ride.databinding.ComponentRideRestoHomeBinding
import java.util.Calendar
import java.util.concurrent.TimeUnit

@SuppressLint("NotifyDataSetChanged")
class RideRestoHomeAdapter(val context: Context, val callback: Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<ListProductItem> = ArrayList()
    var paddingSmaller = context.resources.getDimension(R.dimen._3sdp)
    var paddingBig = context.resources.getDimension(R.dimen._12sdp)
    /**
     * Card width is the display width minus five times the big padding, each padding truncated to
     * int first. For example, 1080 px with a 36.6 px padding gives 1080 - 180 = 900 px. The
     * context must be a BaseActivity or this cast throws when the adapter is built.
     */
    var widthItem = (context as BaseActivity).resources.displayMetrics.widthPixels - (paddingBig.toInt() * 5)
    private var limit: Int = 4
    private var isLocaOrigin: Boolean = false
    /**
     * A non-empty list shows min(items.size, limit) rows, so 6 items with limit 4 show 4. An empty
     * list still reports 1 so the empty-state row is drawn.
     */
    override fun getItemCount(): Int {
        return if (items.isNotEmpty()){
            if (items.size > limit)
                limit
            else
                items.size
        }else{
            1
        }
    }

    /**
     * The type depends only on whether the list is empty, so all rows are NORMAL_ITEM or the
     * single row is EMPTY_ITEM.
     */
    override fun getItemViewType(position: Int): Int =
        if (items.size > 0) NORMAL_ITEM else EMPTY_ITEM


    /**
     * Replaces the contents with datas and rebinds every row, because no finer notify is issued.
     */
    fun insertData(datas: List<ListProductItem>) {
        if (isNotNull(datas)) {
            items.clear()
        }
        items.addAll(datas)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder.itemViewType == NORMAL_ITEM) {
            val listKategori = ArrayList<String>()
            val item = items[position]
            viewHolder as ViewHolder

            // Width and margins are written into the view's existing params, which must be
            // RecyclerView.LayoutParams.
            var layoutParams = viewHolder.itemView.layoutParams
            layoutParams = layoutParams as RecyclerView.LayoutParams
            layoutParams.width = widthItem
            /**
             * set margin right and left
             */
            when (position) {
                // Position 0 is matched before itemCount - 1, so a lone card gets the big margin
                // on the left and the small one on the right.
                0 -> {
                    layoutParams.leftMargin = paddingBig.toInt()
                    layoutParams.rightMargin = paddingSmaller.toInt()
                }

                // itemCount is the capped count, so with 6 items and limit 4 the card at position
                // 3 gets the big right margin.
                itemCount - 1 -> {
                    layoutParams.rightMargin = paddingBig.toInt()
                    layoutParams.leftMargin = paddingSmaller.toInt()
                }

                else -> {
                    layoutParams.leftMargin = paddingSmaller.toInt()
                    layoutParams.rightMargin = paddingSmaller.toInt()
                }
            }

            // The adapter-wide flag is written into the shared item object, so the item handed to
            // the click callback carries it too.
            item.is_location_origin = isLocaOrigin
            viewHolder.binding.tvRestoName.text = item.nama_merchant
            viewHolder.binding.tvAddress.text = item.alamat_merchant
            viewHolder.binding.distance.text = RouteMap.getDistanceToMOrKm(item.jarak.toString())

            for (category in item.kategori_menu){
                listKategori.add(category.kategori_menu)
            }

            viewHolder.binding.ivImageRestoHome.load(context, item.image_resto)


            // The listener looks up items[position] with the position captured at bind time.
            viewHolder.itemView.setOnClickListener {
                callback.onClickRestoListener(
                    it, items[position]
                )
            }
            viewHolder.binding.symbol.text = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)

            // Both times go through HH:mm:ss strings and are parsed back, so only the time of day
            // is compared and the date is dropped.
            val calEnd = Calendar.getInstance()
            val calEndServer = Calendar.getInstance()
            calEndServer.time = FormatDateTime.parse(item.jam_tutup, "HH:mm:ss")
            val now =
                FormatDateTime.format(calEnd.time, "HH:mm:ss") // waktu sekarang pada device dalam format HH:mm:ss
            val closingTime =
                FormatDateTime.format(calEndServer.time, "HH:mm:ss") // jam tutup dari server dalam format HH:mm:ss
            // A negative difference has one day (86,400,000 ms) added. For example, -3,600,000 ms
            // becomes 82,800,000 ms, which is 1380 minutes, so the label is hidden.
            val diffTime = FormatDateTime.getDiffTime(
                FormatDateTime.parse(
                    now, "HH:mm:ss"
                ),
                FormatDateTime.parse(closingTime, "HH:mm:ss")
            ).let { if (it < 0) it + TimeUnit.DAYS.toMillis(1) else it }
            // toMinutes truncates, so 59,999 ms gives 0 minutes and lands in the TUTUP branch.
            val diffInMinuteClose =
                TimeUnit.MILLISECONDS.toMinutes(diffTime) // diff in minute between now and closing time

            // Only is_open == 1 can show the close-soon label; other values hide it.
            when (item.is_open) {
                1 -> {
                    // A closing time of exactly 00:00:00 never shows a label.
                    if (closingTime != "00:00:00") {
                        if (diffInMinuteClose > 10)
                            viewHolder.binding.tvCloseSoon.gone()
                        else if (diffInMinuteClose in 1..10) {
                            // From 1 to 10 minutes inclusive, the countdown text shows the minute
                            // count.
                            viewHolder.binding.tvCloseSoon.visible()
                            viewHolder.binding.tvCloseSoon.text =
                                "Segera tutup dalam $diffInMinuteClose menit"
                        } else {
                            // This branch is reached when the truncated minute count is 0.
                            viewHolder.binding.tvCloseSoon.visible()
                            viewHolder.binding.tvCloseSoon.text = "TUTUP"
                        }
                    } else {
                        viewHolder.binding.tvCloseSoon.gone()
                    }
                }
                else -> viewHolder.binding.tvCloseSoon.gone()
            }

        } else {
            viewHolder as ViewHolderEmpty
            val layoutParams = viewHolder.binding.lineEmptyState.layoutParams
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            viewHolder.binding.lineEmptyState.layoutParams = marginLayoutParams

            // The empty-state image is forced to a _44sdp square.
            val layoutParamsImage = viewHolder.binding.ivListEmpty.layoutParams
            layoutParamsImage.height = context.resources.getDimensionPixelSize(R.dimen._44sdp)
            layoutParamsImage.width = context.resources.getDimensionPixelSize(R.dimen._44sdp)
            viewHolder.binding.ivListEmpty.layoutParams = layoutParamsImage

            viewHolder.binding.ivListEmpty.setImageResource(R.drawable.ic_empty_store)
            viewHolder.binding.tvListTitleEmpty.gone()
            viewHolder.binding.tvListSubtitleEmpty.textSize = 12F
            viewHolder.binding.tvListSubtitleEmpty.text =
                "Yah, belum ada resto yang terdaftar \n di lokasimu saat ini"
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, so anything other than NORMAL_ITEM inflates the
        // empty-state layout.
        return if (viewType == NORMAL_ITEM) {
            ViewHolder(
                ComponentRideRestoHomeBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false
                )
            )
        } else {
            ViewHolderEmpty(
                ComponentListEmptyRideBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false
                )
            )
        }
    }

    companion object {
        const val EMPTY_ITEM: Int = 0
        const val NORMAL_ITEM: Int = 1
    }

    inner class ViewHolder(val binding: ComponentRideRestoHomeBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface Callback {
        fun onClickRestoListener(view: View, menu: ListProductItem)
    }

    /**
     * Rebinds every row so each bound item gets the new flag value.
     */
    fun setIsLocaOrigin(value: Boolean) {
        this.isLocaOrigin = value
        notifyDataSetChanged()
    }

    /**
     * No notify is issued here, so a new limit shows only after the next full rebind, such as
     * insertData or setIsLocaOrigin.
     */
    fun setLimit(num: Int) {
        this.limit = num
    }

    inner class ViewHolderEmpty(val binding: ComponentListEmptyRideBinding) :
        RecyclerView.ViewHolder(binding.root)
}
