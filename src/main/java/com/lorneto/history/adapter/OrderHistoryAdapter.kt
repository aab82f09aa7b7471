/*
 * Shows a user's order history in a RecyclerView, with a text search over the loaded orders and a
 * single placeholder row when nothing is shown. Loaded orders go into a master list, and the
 * displayed list is filled from the same pages. The filter copies the master list, matches rows on
 * a background thread and then swaps in a new displayed list on the UI thread. Each row is laid
 * out by handing the service id and five blocks to OrderPaymentHelper.checkIsIdLayanan. Taps go
 * out through Callback. Call setIsFilter before the list is refreshed so the placeholder row picks
 * the search wording instead of the default wording.
 */
package com.lorneto.history.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.databinding.ComponentListEmpty2Binding
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales.moneyNoFraction
import com.selrizo.lorneto.core.utils.changeStateOrder
import com.selrizo.lorneto.core.utils.getCapitalizeEachWord
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.utils.STATE_ORDER
import com.lorneto.history.R
import com.lorneto.history.databinding.ComponentOngoingHistoryBinding
import java.util.Locale

/**
 * The adapter has two row kinds: order rows come from filteredItems, and there is one placeholder
 * row whenever filteredItems is empty. The context is used for dimensions, colours and strings at
 * bind time.
 */
class OrderHistoryAdapter(
    val context: Context,
    val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Changes only the placeholder row's margins and texts; order rows ignore it.
     */
    private var isFilter = false
    /**
     * Every order loaded so far, and the only source the filter reads. All access to it is locked
     * on the list itself, because performFiltering reads it off the UI thread while addData may be
     * writing to it.
     */
    private var items = ArrayList<DataRiwayatPesananItem>()
    /**
     * Rows currently on screen. publishResults replaces this reference instead of editing the
     * list, so later addData calls append into whatever list the last filter produced.
     */
    private var filteredItems = ArrayList<DataRiwayatPesananItem>()

    /**
     * View-type ids returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        const val EMPTY_ITEM = 0
        const val NORMAL_ITEM = 1
    }

    inner class ViewHolder(val binding: ComponentOngoingHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    inner class ViewHolderEmpty(val binding: ComponentListEmpty2Binding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * With isPagination false the page replaces everything; with true it is appended. Example:
     * with 10 orders loaded, a 5-order page gives 15 when paging, or 5 otherwise. New rows go
     * straight into the displayed list and are shown as they are until the filter runs again.
     */
    fun addData(list: ArrayList<DataRiwayatPesananItem>, isPagination: Boolean) {
        // The lock makes the clear and the add one step as seen by the filter's snapshot, so a
        // search never copies a half-replaced list.
        synchronized(items) {
            if (!isPagination) {
                items.clear()
            }
            items.addAll(list)
        }
        // The displayed list follows the same replace-or-append rule but is not locked; it is only
        // touched on the UI thread.
        if (!isPagination) {
            filteredItems.clear()
        }
        filteredItems.addAll(list)
        // The row count may switch between the placeholder row and real rows, so the whole list is
        // refreshed.
        notifyDataSetChanged()
    }

    /**
     * Empties only the displayed list, so the adapter shows the placeholder row. The loaded orders
     * stay, so a later empty search brings them all back.
     */
    fun clearList() {
        filteredItems.clear()
        notifyDataSetChanged()
    }

    /**
     * No refresh happens here; the value is read the next time the placeholder row is bound.
     */
    fun setIsFilter(isFilter: Boolean) {
        this.isFilter = isFilter
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this on a background thread and publishResults on the UI thread. A null
             * or empty constraint shows every loaded item. Otherwise an item matches when its
             * merchant name, menu list or destination address, each lowercased with Locale.ROOT,
             * contains the query, lowercased the same way.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint becomes an empty query, which takes the show-everything branch
                // below.
                val charSearch = (constraint?.toString() ?: "").lowercase(Locale.ROOT)
                // Copies the list under the lock, so the loop below never iterates a list that
                // addData is changing.
                val snapshot = synchronized(items) { ArrayList(items) }
                val newItems = if (charSearch.isEmpty()) {
                    // An empty query publishes the copy itself, so the displayed list becomes
                    // independent of the master list.
                    snapshot
                } else {
                    // Example: the query "Sate" becomes "sate" and matches an order whose merchant
                    // is "Sate Ayam", or whose menu or address contains "sate".
                    val filteredList = ArrayList<DataRiwayatPesananItem>()
                    val result = ArrayList<DataRiwayatPesananItem>()
                    for (dataRiwayatPesananItem in snapshot) {
                        if (dataRiwayatPesananItem.nama_merchant.lowercase(Locale.ROOT)
                                .contains(charSearch) || dataRiwayatPesananItem.daftar_menu.lowercase(
                                Locale.ROOT
                            ).contains(charSearch) || dataRiwayatPesananItem.alamat_tujuan.lowercase(
                                Locale.ROOT
                            ).contains(charSearch)
                        ) {
                            result.add(dataRiwayatPesananItem)
                        }
                    }
                    // filteredList ends up holding the same items in the same order as result.
                    for (item in result) {
                        filteredList.add(item)
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = newItems
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // If the filter produced no values, an empty list is used, which leads to the
                // placeholder row.
                filteredItems = (results.values ?: arrayListOf<DataRiwayatPesananItem>()) as ArrayList<DataRiwayatPesananItem>
                notifyDataSetChanged()
            }

        }
    }

    /**
     * Never returns 0: an empty displayed list still counts one row, the placeholder.
     */
    override fun getItemCount(): Int {
        if (filteredItems.size > 0) {
            return filteredItems.size
        }
        return 1
    }

    /**
     * The type depends only on whether the displayed list is empty, so every position gets the
     * same type at any one time.
     */
    override fun getItemViewType(position: Int): Int {
        if (filteredItems.size > 0) {
            return NORMAL_ITEM
        }
        return EMPTY_ITEM
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder.itemViewType == NORMAL_ITEM) {
            // Safe to index because in this branch the row count equals filteredItems.size.
            val item = filteredItems[position]
            if (viewHolder is OrderHistoryAdapter.ViewHolder) {
                with(viewHolder.binding) {
                    // Whichever service block runs fills these values, and they are written to the
                    // views after the helper returns.
                    var titleItem = ""
                    var subTitleItem = ""
                    var textButton = ""
                    var qtyText = ""
                    // The five blocks are commented Ride, Food, Send and Shop, and the first has
                    // no comment. Each block sets the icon, the 77sdp image size, whether the
                    // price/menu line is visible, and the title, subtitle, button and quantity
                    // texts.
                    OrderPaymentHelper.checkIsIdLayanan(item.id_jenis_layanan,
                        {
                            linePriceMenu.gone()
                            titleItem = item.nama_tempat_tujuan
                            textButton = "Pesan Lagi Tujuan Ini"
                            subTitleItem = item.alamat_tujuan
                            ivOrderHistory.layoutParams = ivOrderHistory.layoutParams.apply {
                                height =
                                    context.resources.getDimensionPixelSize(R.dimen._77sdp)
                                width = context.resources.getDimensionPixelSize(R.dimen._77sdp)
                            }
                            ivOrderHistory.setImageResource(R.drawable.ic_motorbike)
                        },
                        {
                            //Ride
                            linePriceMenu.gone()
                            titleItem = item.nama_tempat_tujuan
                            textButton = "Pesan Lagi Tujuan Ini"
                            subTitleItem = item.alamat_tujuan
                            ivOrderHistory.layoutParams = ivOrderHistory.layoutParams.apply {
                                height =
                                    context.resources.getDimensionPixelSize(R.dimen._77sdp)
                                width = context.resources.getDimensionPixelSize(R.dimen._77sdp)
                            }
                            ivOrderHistory.setImageResource(R.drawable.ic_home_car)
                        },
                        {
                            //Food
                            linePriceMenu.visible()
                            titleItem = item.nama_merchant
                            textButton = "Pesan Lagi"
                            subTitleItem = item.daftar_menu
                            qtyText = "${item.qty} Item"
                            ivOrderHistory.layoutParams.apply {
                                height =
                                    context.resources.getDimensionPixelSize(R.dimen._77sdp)
                                width = context.resources.getDimensionPixelSize(R.dimen._77sdp)
                            }
                            cvIvHistory.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.white
                                )
                            )
                            // An is_shop value of 0 picks the food icon; any other value picks the
                            // store icon.
                            if (item.is_shop == 0) {
                                ivOrderHistory.setImageResource(R.drawable.ic_home_food)
                            } else {
                                ivOrderHistory.setImageResource(R.drawable.ic_home_store)
                            }
                        },
                        {
                            //Send
                            linePriceMenu.visible()
                            // Builds the recipient list. Example: with names A, B, C (lastIndex
                            // 2), index 0 adds "A, ", index 1 adds "B", and index 2 adds " dan 1
                            // penerima lainnya". The subtitle becomes "x + y + z" from each item
                            // name.
                            item.list_id_perjalanan.forEachIndexed { index, history ->
                                if (item.list_id_perjalanan.size > 1) {
                                    if (item.list_id_perjalanan.lastIndex == index) {
                                        // size minus lastIndex is always 1, so the tail always
                                        // reads "dan 1 penerima lainnya". The last recipient's
                                        // name is never added to the title.
                                        val otherItem =
                                            (item.list_id_perjalanan.size - item.list_id_perjalanan.lastIndex)
                                        titleItem += " dan $otherItem penerima lainnya"
                                        subTitleItem += history.nama_barang
                                    } else {
                                        if (index == item.list_id_perjalanan.lastIndex - 1) {
                                            titleItem += "${history.nama}"
                                        } else {
                                            titleItem += "${history.nama}, "
                                        }
                                        subTitleItem += "${history.nama_barang} + "
                                    }
                                } else {
                                    // With a single recipient the title is just that name and the
                                    // subtitle is that item's name.
                                    titleItem = history.nama
                                    subTitleItem += history.nama_barang
                                }
                            }
                            textButton = "Kirim Lagi Tujuan Ini"
                            // An empty trip list leaves the title as "Kirim barang ke " with
                            // nothing after it, an empty subtitle and "0 Penerima".
                            titleItem = "Kirim barang ke $titleItem"

                            qtyText = "${item.list_id_perjalanan.size} Penerima"
                            ivOrderHistory.layoutParams = ivOrderHistory.layoutParams.apply {
                                height =
                                    context.resources.getDimensionPixelSize(R.dimen._77sdp)
                                width = context.resources.getDimensionPixelSize(R.dimen._77sdp)
                            }
                            ivOrderHistory.setImageResource(R.drawable.ic_kurir_delivery)
                        },
                        {
                            //Shop
                            linePriceMenu.visible()
                            // Uses the same joining as the Send block, but with location names and
                            // "toko lainnya". Example: with locations P and Q the title becomes
                            // "Belanja di P dan 1 toko lainnya".
                            item.list_id_perjalanan.forEachIndexed { index, history ->
                                if (item.list_id_perjalanan.size > 1) {
                                    if (item.list_id_perjalanan.lastIndex == index) {
                                        val otherItem =
                                            (item.list_id_perjalanan.size - item.list_id_perjalanan.lastIndex)
                                        titleItem += " dan $otherItem toko lainnya"
                                    } else if (index == item.list_id_perjalanan.lastIndex - 1) {
                                        titleItem += "${history.nama_lokasi}"
                                    } else {
                                        titleItem += "${history.nama_lokasi}, "
                                    }
                                } else {
                                    titleItem = history.nama_lokasi
                                }
                            }
                            titleItem = "Belanja di $titleItem"
                            textButton = "Pesan Lagi"
                            // Unlike the Send block, the subtitle comes from the order's menu
                            // list, not from the trips.
                            subTitleItem = item.daftar_menu
                            qtyText = "${item.qty} Barang"
                            ivOrderHistory.layoutParams = ivOrderHistory.layoutParams.apply {
                                height =
                                    context.resources.getDimensionPixelSize(R.dimen._77sdp)
                                width = context.resources.getDimensionPixelSize(R.dimen._77sdp)
                            }
                            ivOrderHistory.setImageResource(R.drawable.ic_shop_icon)
                        }
                    )
                    tvTitleOrderHistory.text = titleItem
                    // Reformats waktu_order from "yyyy-MM-dd HH:mm:ss" to "dd MMM yyyy HH.mm",
                    // puts it into the bullet string resource and renders that as HTML.
                    tvTimeOrderHistory.text =
                        context.getString(
                            R.string.text_time_bullet, FormatDateTime.parse(
                                item.waktu_order,
                                "yyyy-MM-dd HH:mm:ss",
                                "dd MMM yyyy HH.mm"
                            )
                        ).setCustomeTextHTML()
                    //Set State
                    val status_order = item.status_order
                    // The styling comes from the numeric state_order, while the shown text is
                    // status_order with each word capitalised.
                    tvStatusOrderHistory.changeStateOrder(item.state_order, context)
                    tvStatusOrderHistory.text = status_order.getCapitalizeEachWord()

                    tvCountMenuOrderHistory.text = qtyText
                    tvMenuOrderHistory.text = subTitleItem
                    // The total is turned into a string first and then formatted as money without
                    // a fractional part.
                    tvPriceOrderHistory.text = item.total.toString().moneyNoFraction()

                    //Prettify State and Review
                    when (item.state_order) {
                        // These five states always hide the review button. Any other state falls
                        // through to the service check, where only the Food block can show the
                        // button, and only when is_reviewed is not 1.
                        STATE_ORDER().CANCEL_BY_DRIVER,
                        STATE_ORDER().PAYMENT_FAILED_OR_EXPIRED,
                        STATE_ORDER().CANCEL_BY_USER,
                        STATE_ORDER().DRIVER_NOT_FOUND,
                        STATE_ORDER().ON_SEARCH_DRIVER -> {
                            mbReviewOrderHistory.gone()
                        }
                        else -> {
                            OrderPaymentHelper.checkIsIdLayanan(item.id_jenis_layanan,
                                {
                                    mbReviewOrderHistory.gone()
                                },
                                {
                                    //Ride
                                    mbReviewOrderHistory.gone()
                                },
                                {
                                    //Food
                                    if (item.is_reviewed == 1) {
                                        mbReviewOrderHistory.gone()
                                    } else {
                                        mbReviewOrderHistory.visible()
                                    }
                                },
                                {
                                    //Send
                                    mbReviewOrderHistory.gone()
                                },
                                {
                                    //Shop
                                    mbReviewOrderHistory.gone()
                                }
                            )
                        }
                    }
                    // The click handlers look up filteredItems[position] when tapped, using the
                    // position from this bind, so they read whichever displayed list is current at
                    // that moment.
                    mbReviewOrderHistory.setOnSafeClickListener {
                        callback.onClickReview(it, filteredItems[position])
                    }

                    viewHolder.itemView.setOnSafeClickListener {
                        callback.onClickItemView(it, filteredItems[position])
                    }
                    mbOrderAgainOrderHistory.text = textButton
                    mbOrderAgainOrderHistory.setOnSafeClickListener {
                        callback.onClickOrderAgain(it, filteredItems[position])
                    }
                }
            }
        } else {
            // This branch only runs for EMPTY_ITEM, so the holder was made as a ViewHolderEmpty
            // and the cast holds.
            with((viewHolder as ViewHolderEmpty).binding) {
                //Set Height Margin
                val params = lineEmptyState.layoutParams as ViewGroup.MarginLayoutParams
                // The margins are set on both paths at every bind because the layout params object
                // is reused. A search result gets a 30sdp bottom margin; the default state gets a
                // 100sdp top margin.
                if (isFilter) {
                    params.setMargins(
                        0, 0, 0, context.resources.getDimensionPixelSize(
                            R.dimen._30sdp
                        )
                    )
                } else {
                    params.setMargins(
                        0,
                        context.resources.getDimensionPixelSize(R.dimen._100sdp),
                        0,
                        0
                    )
                }
                lineEmptyState.layoutParams = params
                //set Icon
                ivListEmpty.setImageResource(R.drawable.ic_empty_history_order)
                //Set String
                val isFilterTitle =
                    if (isFilter) "Pencarian pesanan tidak ditemukan" else context.resources.getString(
                        R.string.app_label_title_history_order
                    )
                tvListTitleEmpty.text = isFilterTitle

                val isFilterSubTitle =
                    if (isFilter) "Coba pakai kata lain" else context.resources.getString(R.string.app_label_subtitle_history_order)
                tvListSubtitleEmpty.text = isFilterSubTitle

            }
        }

    }

    /**
     * The binding is inflated with the parent for layout params but not attached, as RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == NORMAL_ITEM) {
            val view = ComponentOngoingHistoryBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            ViewHolder(view)
        } else {
            val view = ComponentListEmpty2Binding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            ViewHolderEmpty(view)
        }
    }

    /**
     * The host receives the tapped view and the order shown in that row, for the review button,
     * the whole row and the order-again button.
     */
    interface Callback {
        fun onClickReview(view: View, entity: DataRiwayatPesananItem)
        fun onClickItemView(view: View, entity: DataRiwayatPesananItem)
        fun onClickOrderAgain(view: View, entity: DataRiwayatPesananItem)
    }
}
