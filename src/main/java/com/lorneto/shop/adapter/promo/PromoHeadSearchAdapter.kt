/*
 * Shows a list of promo rows: each row is either a single promo card or a nested list driven by a
 * PromoVideosAdapter. Every row comes from one element of videoItems, and its first list_nft entry
 * decides the kind through getItemViewType and onCreateViewHolder. Card rows render discount and
 * minimum-purchase text and keep each entry's is_checked flag in step with the apply button
 * through selectItem. Nested rows get a fresh inner adapter on every bind, fed with the row's
 * list_nft, the shared searchItems and paymentCount, and its clicks are forwarded to the same
 * Callback. Callers load data through addMainData, addSearchData or refreshRvRb and reset
 * selections with refreshRv.
 */
package com.lorneto.shop.adapter.promo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.data.response.nft.DataNftSearchItem
import com.selrizo.lorneto.core.databinding.ComponentHeadListNftBinding
import com.selrizo.lorneto.core.databinding.ComponentPromoFoodBinding
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.google.android.material.button.MaterialButton
import com.lorneto.shop.R

class PromoHeadSearchAdapter(val context: Context, val apiHelper: ApiHelper, val callback: Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned on every bind of a nested-list row, so it holds only the inner adapter created
     * most recently.
     */
    private lateinit var nftVideosAdapter: PromoVideosAdapter
    /**
     * One element per row; getItemCount reads only this list, and each element's list_nft must
     * hold at least one entry because binding and view typing read index 0.
     */
    private var videoItems = mutableListOf<DataNftSearchItem>()
    /**
     * Never shown as rows here; it is handed to each nested-list row's inner adapter when that row
     * binds.
     */
    private var searchItems = mutableListOf<DataListNftItem>()
    private var selectedPosition = -1
    private val bullet = "&#8226;"
    /**
     * Stored by every loading method and forwarded to each inner adapter on bind.
     */
    private var paymentCount = 0

    companion object {
        /**
         * View type for a promo card row, chosen when the row's first entry has is_search set.
         */
        const val SEARCH_ITEM = 0
        /**
         * View type for a nested-list row, also the fallback when videoItems fails the isNotNull
         * check.
         */
        const val VIDEO_ITEM = 1

        /**
         * Toggles the row's first entry, the one its card shows, and unchecks every other entry in
         * the same list_nft, so at most one is checked. For example, if entry 0 was checked and its
         * card is tapped again, it becomes unchecked and nothing is checked. The position picks the
         * row in videoItems.
         */
        private val selectItem = fun(adapter: PromoHeadSearchAdapter, position: Int, view: View) {

            adapter.videoItems[position].list_nft.forEachIndexed { index, it ->
                it.is_checked = index == 0 && !it.is_checked
            }
            adapter.notifyDataSetChanged()

            // The callback runs after the toggle, so entry 0 and the list it receives already
            // carry the new is_checked values.
            adapter.callback.onClickItemView(
                position,
                adapter.videoItems[position].list_nft[0],
                adapter.videoItems[position].list_nft
            )
        }
    }

    /**
     * onClickDetail comes from the card's info icon or top panel, onClickItemView from the apply
     * button; nested rows forward their inner adapter's events through the same two methods, with
     * the inner adapter's positions.
     */
    interface Callback {
        fun onClickDetail(position: Int, entity: DataListNftItem)
        fun onClickItemView(
            position: Int, entity: DataListNftItem, entityList: MutableList<DataListNftItem>
        )
    }

    /**
     * When the list passes isNotNull the existing rows are replaced rather than appended to, and
     * the whole list is rebound because row kinds may change.
     */
    fun addMainData(list: MutableList<DataNftSearchItem>, countPayment: Int) {
        if (list.isNotNull()) {
            videoItems.clear()
        }
        paymentCount = countPayment
        videoItems.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Rebinding the range of videoItems makes every nested-list row build a new inner adapter with
     * the updated searchItems; the row count is unchanged because searchItems adds no rows.
     */
    fun addSearchData(list: MutableList<DataListNftItem>, countPayment: Int) {
        if (list.isNotNull()) {
            searchItems.clear()
        }
        paymentCount = countPayment
        this.searchItems.addAll(list)
        notifyItemRangeChanged(0, videoItems.size)
    }

    /**
     * Empties both lists and rebinds, so getItemCount returns 0 until new data is loaded.
     */
    fun clearData() {
        videoItems.clear()
        searchItems.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ComponentHeadListNftBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderSearch(val binding: ComponentPromoFoodBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Style for a checked entry: label "Batal", colours p_50 text on b_0, and the outline removed
     * by clearing its colour and setting width 0.
     */
    private fun styleCancelButton(mbApplyPromo: MaterialButton) {
        mbApplyPromo.text = "Batal"
        mbApplyPromo.setTextColor(
            ContextCompat.getColorStateList(context, R.color.p_50)
        )
        mbApplyPromo.backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.b_0)
        mbApplyPromo.strokeColor = null
        mbApplyPromo.strokeWidth = 0
    }

    /**
     * Style for an unchecked entry: label "Pakai", b_0 text on s_75, with a stroke of the same
     * s_75 colour and a width of the _2sdp dimension in pixels.
     */
    private fun styleApplyButton(mbApplyPromo: MaterialButton) {
        mbApplyPromo.text = "Pakai"
        mbApplyPromo.setTextColor(
            ContextCompat.getColorStateList(context, R.color.b_0)
        )
        mbApplyPromo.backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.s_75)
        mbApplyPromo.strokeColor =
            ContextCompat.getColorStateList(context, R.color.s_75)
        mbApplyPromo.strokeWidth = context.resources.getDimensionPixelSize(R.dimen._2sdp)
    }

    /**
     * Rows are told apart only by the first entry's is_search flag, so changing that flag on
     * loaded data changes the holder type on the next bind.
     */
    override fun getItemViewType(position: Int): Int {
        return if (videoItems.isNotNull()) {
            // The view type comes from the first entry of that row's list_nft. When is_search is
            // true the row shows the promo card, otherwise the nested list.
            if (videoItems[position].list_nft[0].is_search) SEARCH_ITEM else VIDEO_ITEM
        } else VIDEO_ITEM
    }

    override fun getItemCount(): Int {
        return this.videoItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This reads the row's first entry, as getItemViewType does.
        logError(this, "NFT ${videoItems[position].list_nft[0].is_search} --- ${holder.itemViewType}")

        // The branch follows the holder's type, and the is-checks below guard against a holder of
        // the other class reaching it.
        if (holder.itemViewType == SEARCH_ITEM) {

            val item = videoItems[position].list_nft[0]

            if (holder is ViewHolderSearch) {

                if (item.is_checked) {
                    styleCancelButton(holder.binding.mbApplyPromo)
                    holder.binding.lineTopView.background = ContextCompat.getDrawable(
                        context, R.drawable.panel_border_top_left_right_round_s75_10dp
                    )
                    holder.binding.imageView3.background = ContextCompat.getDrawable(
                        context, R.drawable.ic_enable_promo_code
                    )
                } else {
                    styleApplyButton(holder.binding.mbApplyPromo)
                    holder.binding.lineTopView.background = ContextCompat.getDrawable(
                        context, R.drawable.panel_top_left_right_round_b0_10dp
                    )
                    holder.binding.imageView3.background = ContextCompat.getDrawable(
                        context, R.drawable.ic_disable_promo_code
                    )
                }

                // The listener keeps the position from bind time, and selectItem uses it for the
                // row.
                holder.binding.mbApplyPromo.setOnClickListener { view ->
                    (this).also { _ ->
                        selectItem.let { it ->
                            it.invoke(this, position, view)
                        }
                    }
                }

                holder.binding.tvTitlePromo.text = item.code

                // Atur minimal pembelian
                holder.binding.tvMinBuy.text = if (item.min_belanja > 0) {
                    setCustomeTextHTML(
                        bullet + " Min. pembelian " + Locales.moneyNoFraction(
                            item.min_belanja.toString()
                        )
                    )
                } else {
                    setCustomeTextHTML(
                        "$bullet Tanpa minimal pembelian"
                    )
                }

                // Built first so it can be interpolated into the tvMaxBuy line; for
                // discount_belanja 10 and max_diskon_belanja 0 the line reads as "Disc. belanja
                // 10%" followed by a second bullet and "tanpa maksimal".
                val maxDiskonBelanjaText = if (item.max_diskon_belanja > 0) {
                    setCustomeTextHTML(
                        "$bullet (Maks. ${
                            Locales.moneyNoFraction(
                                item.max_diskon_belanja.toString()
                            )
                        })"
                    )
                } else {
                    setCustomeTextHTML("$bullet tanpa maksimal")
                }

                holder.binding.tvMaxBuy.text =
                    setCustomeTextHTML("$bullet Disc. belanja ${item.discount_belanja}% $maxDiskonBelanjaText")

                // Sembunyikan "Disc. belanja {0%} (Maks. {0})" saat discount_belanja adalah 0
                if (item.discount_belanja > 0) {
                    holder.binding.tvMaxBuy.visible()
                } else {
                    holder.binding.tvMaxBuy.gone()
                }

                // Same construction as the shopping discount, using max_diskon_ongkir, for the
                // shipping discount line below.
                val maxDiskonOngkirText = if (item.max_diskon_ongkir > 0) {
                    setCustomeTextHTML(
                        "$bullet (Maks. ${
                            Locales.moneyNoFraction(
                                item.max_diskon_ongkir.toString()
                            )
                        })"
                    )
                } else {
                    setCustomeTextHTML("$bullet tanpa maksimal")
                }

                holder.binding.tvMaxOngkir.text =
                    setCustomeTextHTML("$bullet Disc. ongkir ${item.discount_ongkir}% $maxDiskonOngkirText")

                // Sembunyikan "Disc. ongkir {0%} (Maks. {0})" saat discount_ongkir adalah 0
                if (item.discount_ongkir > 0) {
                    holder.binding.tvMaxOngkir.visible()
                } else {
                    holder.binding.tvMaxOngkir.gone()
                }

                // is_checked is read inside the lambda, so the detail callback gets the state at
                // click time, not at bind time.
                holder.binding.ivInfoPromo.setOnSafeClickListener {
                    callback.onClickDetail(
                        position, ReturnObj.itemNft(item, item.is_checked)
                    )
                }

                // The top panel opens the same detail callback as the info icon, with the same
                // arguments.
                holder.binding.lineTopView.setOnSafeClickListener {
                    callback.onClickDetail(
                        position, ReturnObj.itemNft(item, item.is_checked)
                    )
                }

                // Whatever the row count or the searchItems content, each path below picks the
                // cancel or apply style from is_checked alone, the same styling set earlier in
                // this method.
                if (itemCount > 1) {
                    if (item.is_checked) {
                        styleCancelButton(holder.binding.mbApplyPromo)
                        holder.binding.lineTopView.background = ContextCompat.getDrawable(
                            context, R.drawable.panel_border_top_left_right_round_s75_10dp
                        )
                        holder.binding.imageView3.background =
                            ContextCompat.getDrawable(context, R.drawable.ic_enable_promo_code)
                    } else {
                        styleApplyButton(holder.binding.mbApplyPromo)
                        holder.binding.lineTopView.background = ContextCompat.getDrawable(
                            context, R.drawable.panel_top_left_right_round_b0_10dp
                        )
                        holder.binding.imageView3.background =
                            ContextCompat.getDrawable(context, R.drawable.ic_disable_promo_code)
                    }
                } else {
                    // Periksa apakah searchItems tidak kosong
                    if (searchItems.isNotEmpty()) {
                        // Periksa apakah item.is_checked bernilai true
                        if (item.is_checked) {
                            styleCancelButton(holder.binding.mbApplyPromo)
                            holder.binding.lineTopView.background = ContextCompat.getDrawable(
                                context, R.drawable.panel_border_top_left_right_round_s75_10dp
                            )
                            holder.binding.imageView3.background =
                                ContextCompat.getDrawable(context, R.drawable.ic_enable_promo_code)
                        } else {
                            styleApplyButton(holder.binding.mbApplyPromo)
                            holder.binding.lineTopView.background = ContextCompat.getDrawable(
                                context, R.drawable.panel_top_left_right_round_b0_10dp
                            )
                            holder.binding.imageView3.background =
                                ContextCompat.getDrawable(context, R.drawable.ic_disable_promo_code)
                        }
                    } else {
                        // Logika ini akan dieksekusi jika searchItems kosong
                        if (item.is_checked) {
                            styleCancelButton(holder.binding.mbApplyPromo)
                            holder.binding.lineTopView.background = ContextCompat.getDrawable(
                                context, R.drawable.panel_border_top_left_right_round_s75_10dp
                            )
                            holder.binding.imageView3.background =
                                ContextCompat.getDrawable(context, R.drawable.ic_enable_promo_code)
                        } else {
                            styleApplyButton(holder.binding.mbApplyPromo)
                            holder.binding.lineTopView.background = ContextCompat.getDrawable(
                                context, R.drawable.panel_top_left_right_round_b0_10dp
                            )
                            holder.binding.imageView3.background =
                                ContextCompat.getDrawable(context, R.drawable.ic_disable_promo_code)
                        }
                    }
                }
            }
        } else {

            // The row's whole element is kept here, since the nested list needs its full list_nft
            // and not only the first entry.
            val items = videoItems[position]

            if (holder is ViewHolder) {

                // The label is hidden when the row's first entry is a search item. Otherwise it
                // shows how many entries the row's list_nft holds.
                if (items.list_nft[0].is_search) {
                    holder.binding.tvStatusNft.gone()
                } else {
                    holder.binding.tvStatusNft.text =
                        setCustomeTextHTML("Kode promo dari menu video terkait (${items.list_nft.size})")
                    holder.binding.tvStatusNft.visible()
                }

                // A new vertical layout manager and inner adapter are created on every bind, so
                // recycled holders never keep another row's inner data.
                holder.binding.rvNftSearch.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                nftVideosAdapter = PromoVideosAdapter(
                    context = context,
                    apiHelper,
                    object : PromoVideosAdapter.Callback {
                        override fun onClickDetail(position: Int, entity: DataListNftItem) {
                            callback.onClickDetail(position, entity)
                        }

                        override fun onClickItemView(
                            position: Int,
                            entity: DataListNftItem,
                            entityList: MutableList<DataListNftItem>
                        ) {
                            callback.onClickItemView(position, entity, entityList)
                        }
                    })

                // Main data is loaded before the search data, and the adapter is attached only
                // after both are set.
                nftVideosAdapter.addMainData(items.list_nft, paymentCount)
                nftVideosAdapter.addSearchData(searchItems, paymentCount)
                holder.binding.rvNftSearch.adapter = nftVideosAdapter
            }
        }
    }

    /**
     * Any view type other than SEARCH_ITEM gets the nested-list holder, matching the fallback in
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == SEARCH_ITEM) {
            val binding = ComponentPromoFoodBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolderSearch(binding)
        } else {
            val binding = ComponentHeadListNftBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

    }

    // Fungsi untuk mereset state is_checked dari semua item dalam daftar
    fun refreshRv() {
        // selectedPosition is reset along with the checked flags, and every entry in every row's
        // list_nft is unchecked, nested rows included.
        selectedPosition = -1
        videoItems.forEach { items ->
            items.list_nft.forEach { item ->
                item.is_checked = false
            }
        }

        // Beritahu adapter bahwa data telah berubah
        notifyItemRangeChanged(0, videoItems.size)
    }

    /**
     * Takes the caller's lists by reference instead of copying them, so later clear and addAll
     * calls in this adapter change the caller's lists too; it also sets selectedPosition to 0 and
     * rebinds everything.
     */
    fun refreshRvRb(
        listVideo: MutableList<DataNftSearchItem>,
        listSearch: MutableList<DataListNftItem>,
        countPayment: Int,
    ) {
        selectedPosition = 0
        this.videoItems = listVideo
        this.searchItems = listSearch
        paymentCount = countPayment
        notifyDataSetChanged()
    }
}
