/*
 * Shows promo-code rows in a list, where each videoItems row is drawn either as a single promo
 * card or as a header holding a nested NftVideosAdapter list, chosen by whether the row's first
 * entry is a search hit. Callers load rows with addMainData or refreshRvRb and the shared search
 * list with addSearchData. searchItems and paymentCount are then read on every bind, handed down
 * to each nested adapter and used when drawing a card. Tapping a card's button toggles the checked
 * flag of the row's first entry, rebinds every row and reports the choice through
 * Callback.onClickItemView, while taps on the info icon or top panel go to onClickDetail. Clicks
 * inside nested lists are forwarded to the same Callback, and refreshRv clears every checked flag.
 */
package com.lorneto.food.adapter.nft

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.selrizo.lorneto.core.ui.setting.ReturnObj.itemNft
import com.selrizo.lorneto.core.utils.Locales.moneyNoFraction
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.utils.paymentString
import com.google.android.material.button.MaterialButton
import com.lorneto.food.R

/**
 * Rows are indexed by videoItems alone; searchItems never adds rows of its own, so the row count
 * always equals videoItems.size.
 */
class NftHeadSearchAdapter(
    val context: Context,
    val apiHelper: ApiHelper,
    val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One entry per row; its list_nft decides the row type and supplies either the card's promo or
     * the nested list's data.
     */
    private var videoItems: MutableList<DataNftSearchItem> = mutableListOf()
    /**
     * Shared by all rows: passed whole to every nested adapter built in onBindViewHolder, and its
     * emptiness is checked when styling a single-row card.
     */
    private var searchItems: MutableList<DataListNftItem> = mutableListOf()

    /**
     * Payment-method total given by the caller; a card shows the all-methods text when it equals
     * that promo's method count with entries equal to 9 left out.
     */
    private var paymentCount: Int = 0
    /**
     * onClickItemView also receives the full list of the row the item came from; lists coming from
     * nested adapters arrive as a new mutable copy.
     */
    interface Callback{
        fun onClickDetail(position: Int, entity: DataListNftItem)
        fun onClickItemView(position: Int, entity: DataListNftItem, entityList: MutableList<DataListNftItem>)
    }

    /**
     * HTML character reference put in front of every condition line and passed through
     * setCustomeTextHTML with it.
     */
    private val bulletSeparator = "&#8226;"

    private var selectedPosition: Int = -1
    /**
     * Called from a card's button with the position captured at bind time, so that position
     * indexes videoItems directly.
     */
    private fun onSelectItem(position: Int, view: View) {
        // Only the row's first entry, the one its card shows, is toggled. Every other entry of that
        // row's list is cleared, so at most one is checked at a time, and tapping a checked entry
        // again unchecks it.
        for ((i, data) in videoItems[position].list_nft.withIndex()) {
            if (i == 0) {
                data.is_checked = !data.is_checked
            } else data.is_checked = false
        }
        // Every row is rebound, not only this one, since the checked flag drives the button style
        // and backgrounds set in onBindViewHolder.
        notifyDataSetChanged()

        // The entity passed is the same object just toggled, so the listener sees its new
        // is_checked value; the list passed is the row's own list, not a copy.
        callback.onClickItemView(
            position,
            videoItems[position].list_nft[0],
            videoItems[position].list_nft
        )
    }

    /**
     * Replaces the rows: old rows are cleared only when isNotNull(list) holds, then the new ones
     * are appended. paymentCount is stored before the notify so the rebind reads the new count.
     */
    fun addMainData(list: MutableList<DataNftSearchItem>, countPayment: Int) {
        if (isNotNull(list)) videoItems.clear()
        this.paymentCount = countPayment
        videoItems.addAll(list)
        // The whole data set is signalled as changed, so the row count may change.
        notifyDataSetChanged()
    }

    /**
     * Replaces the shared search list but not the rows. The row count stays the same, so only the
     * existing rows are rebound, and each VIDEO_ITEM row then builds a new nested adapter that
     * gets this list.
     */
    fun addSearchData(list: MutableList<DataListNftItem>, countPayment: Int) {
        if (isNotNull(list)) searchItems.clear()
        this.paymentCount = countPayment
        searchItems.addAll(list)
        notifyItemRangeChanged(0, videoItems.size)
    }

    /**
     * Used for available promos: title at b_100 and the four condition lines at b_75.
     */
    private fun applyActiveTextColors(
        title: TextView, payment: TextView, minBuy: TextView, maxBuy: TextView, maxOngkir: TextView
    ) {
        title.setTextColor(ContextCompat.getColorStateList(context, R.color.b_100))
        payment.setTextColor(ContextCompat.getColorStateList(context, R.color.b_75))
        minBuy.setTextColor(ContextCompat.getColorStateList(context, R.color.b_75))
        maxBuy.setTextColor(ContextCompat.getColorStateList(context, R.color.b_75))
        maxOngkir.setTextColor(ContextCompat.getColorStateList(context, R.color.b_75))
    }

    /**
     * Used for unavailable promos: all five lines at b_50.
     */
    private fun applyDimTextColors(
        title: TextView, payment: TextView, minBuy: TextView, maxBuy: TextView, maxOngkir: TextView
    ) {
        title.setTextColor(ContextCompat.getColorStateList(context, R.color.b_50))
        payment.setTextColor(ContextCompat.getColorStateList(context, R.color.b_50))
        minBuy.setTextColor(ContextCompat.getColorStateList(context, R.color.b_50))
        maxBuy.setTextColor(ContextCompat.getColorStateList(context, R.color.b_50))
        maxOngkir.setTextColor(ContextCompat.getColorStateList(context, R.color.b_50))
    }


    /**
     * Look of a checked card's button: sets the text, p_50 text on a b_0 tint, and removes the
     * stroke by a null colour and zero width.
     */
    private fun applyCancelButtonStyle(mbApplyPromo: MaterialButton) {
        mbApplyPromo.text = "Batal"
        mbApplyPromo.setTextColor(ContextCompat.getColorStateList(context, R.color.p_50))

        mbApplyPromo.backgroundTintList = ContextCompat.getColorStateList(
            context, R.color.b_0
        )
        mbApplyPromo.strokeColor = null
        mbApplyPromo.strokeWidth = 0
    }

    /**
     * Look of an unchecked card's button: b_0 text on an s_75 fill with a matching stroke of
     * _2sdp. Both styles set the same five properties, so a recycled button switching state keeps
     * nothing from the other.
     */
    private fun applyUseButtonStyle(mbApplyPromo: MaterialButton) {
        mbApplyPromo.text = "Pakai"
        mbApplyPromo.setTextColor(ContextCompat.getColorStateList(context, R.color.b_0))
        mbApplyPromo.backgroundTintList = ContextCompat.getColorStateList(context, R.color.s_75)
        mbApplyPromo.strokeColor = ContextCompat.getColorStateList(context, R.color.s_75)
        mbApplyPromo.strokeWidth = context.resources.getDimensionPixelSize(R.dimen._2sdp)
    }


    /**
     * Every row's list_nft must hold at least one entry, as index 0 is read without a check here
     * and in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        // The row type comes from the first entry of that row's own list_nft. Row 2, for example,
        // reads videoItems[2].list_nft[0].
        return if (isNotNull(videoItems) && videoItems[position].list_nft[0].is_search) SEARCH_ITEM else VIDEO_ITEM
    }


    override fun getItemCount(): Int {
        return videoItems.size
    }

    /**
     * Each branch checks the holder's class before use; a holder of the other class is left
     * unbound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // This reads the row's first entry as well, as getItemViewType does.
        logError(this, "NFT ${videoItems[position].list_nft[0].is_search} --- ${viewHolder.itemViewType}")
        when (viewHolder.itemViewType) {
            VIDEO_ITEM -> {
                val entity: DataNftSearchItem = videoItems[position]
                if (viewHolder is ViewHolder) {

                    // A row whose first entry is a search hit shows no status label. Otherwise
                    // the label shows how many entries the row holds.
                    if (entity.list_nft[0].is_search){
                        viewHolder.binding.tvStatusNft.gone()
                    }
                    else {
                        viewHolder.binding.tvStatusNft.text = setCustomeTextHTML("Kode promo dari menu video terkait (${entity.list_nft.size})")
                        viewHolder.binding.tvStatusNft.visible()
                    }
                    // The layout manager and the nested adapter are created anew on every bind, so
                    // a recycled header never shows the previous row's list.
                    viewHolder.binding.rvNftSearch.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    // The new adapter is stored in the shared nftVideosAdapter field, which
                    // therefore holds the one from the most recent video-row bind.
                    nftVideosAdapter = NftVideosAdapter(
                        context, apiHelper, object : NftVideosAdapter.Callback {
                            override fun onClickDetail(position: Int, entity: DataListNftItem) {
                                callback.onClickDetail(position, entity)
                            }

                            // position is whatever NftVideosAdapter reports, passed on unchanged;
                            // toMutableList copies the list to fit the outer Callback's parameter
                            // type.
                            override fun onClickItemView(position: Int, entity: DataListNftItem, entityList: List<DataListNftItem>) {
                                callback.onClickItemView(position, entity, entityList.toMutableList())
                            }
                        }
                    )
                    // The row's own entries, the shared search list and paymentCount are all
                    // handed over before the adapter is attached to the list view.
                    nftVideosAdapter.addMainData(entity.list_nft, paymentCount)
                    nftVideosAdapter.addSearchData(searchItems, paymentCount)

                    viewHolder.binding.rvNftSearch.adapter = nftVideosAdapter
                }
            }
            SEARCH_ITEM -> {
                // A search card shows only the row's first entry; any further entries in its
                // list_nft are not drawn by this branch.
                val entity: DataListNftItem = videoItems[position].list_nft[0]
                if (viewHolder is ViewHolderSearch) {

                    // Any value other than 1 counts as unavailable. Each branch sets both the
                    // button's and the label's visibility, since a recycled holder keeps whatever
                    // the previous row left.
                    if (entity.is_available == 1) {
                        viewHolder.binding.mbApplyPromo.visible()
                        viewHolder.binding.tvNotAvail.gone()

                        applyActiveTextColors(
                            viewHolder.binding.tvTitlePromo,
                            viewHolder.binding.tvPembayaran,
                            viewHolder.binding.tvMinBuy,
                            viewHolder.binding.tvMaxBuy,
                            viewHolder.binding.tvMaxOngkir
                        )

                        // A checked promo gets the bordered panel and the enabled icon; an
                        // unchecked one gets the plain panel and the disabled icon.
                        if (entity.is_checked) {
                            applyCancelButtonStyle(viewHolder.binding.mbApplyPromo)
                            viewHolder.binding.lineTopView.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.panel_border_top_left_right_round_s75_10dp
                                )
                            viewHolder.binding.imageView3.background = ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_enable_promo_code
                            )
                        } else {
                            applyUseButtonStyle(viewHolder.binding.mbApplyPromo)
                            viewHolder.binding.lineTopView.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.panel_top_left_right_round_b0_10dp
                                )
                            viewHolder.binding.imageView3.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_disable_promo_code
                                )
                        }

                        // The listener is set again on each bind, so a recycled card always calls
                        // onSelectItem with its current row's position.
                        viewHolder.binding.mbApplyPromo.setOnClickListener {
                            onSelectItem(position, it)
                        }
                    } else {
                        // Unavailable promos are dimmed, lose the button and show the
                        // not-available label, with the plain panel and their own icon.
                        applyDimTextColors(
                            viewHolder.binding.tvTitlePromo,
                            viewHolder.binding.tvPembayaran,
                            viewHolder.binding.tvMinBuy,
                            viewHolder.binding.tvMaxBuy,
                            viewHolder.binding.tvMaxOngkir
                        )

                        viewHolder.binding.mbApplyPromo.gone()
                        viewHolder.binding.tvNotAvail.visible()

                        viewHolder.binding.lineTopView.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.panel_top_left_right_round_b0_10dp
                            )
                        viewHolder.binding.imageView3.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_not_available_promo_code
                            )
                    }

                    viewHolder.binding.tvTitlePromo.text = entity.code

                    // With min_belanja zero or below, the no-minimum wording is shown in place of
                    // a formatted amount.
                    viewHolder.binding.tvMinBuy.text =
                        if (entity.min_belanja > 0) setCustomeTextHTML(
                            "$bulletSeparator Min. pembelian ${entity.min_belanja.toString().moneyNoFraction()}"
                        ) else setCustomeTextHTML("$bulletSeparator Tanpa minimal pembelian")

                    // The cap text is built on its own and then placed after the percentage below;
                    // a cap of zero or less gives the no-maximum wording.
                    val maxDiskonBelanja = if (entity.max_diskon_belanja > 0) {
                        setCustomeTextHTML("$bulletSeparator (Maks. ${entity.max_diskon_belanja.toString().moneyNoFraction()})")
                    } else {
                        setCustomeTextHTML("$bulletSeparator tanpa maksimal")
                    }
                    viewHolder.binding.tvMaxBuy.text =
                        setCustomeTextHTML("$bulletSeparator Diskon belanja ${entity.discount_belanja}% $maxDiskonBelanja")

                    // The text is always set, but the line is shown only for a positive discount:
                    // discount_belanja 0 hides it whatever the cap is.
                    if (entity.discount_belanja > 0){
                        viewHolder.binding.tvMaxBuy.visible()
                    } else viewHolder.binding.tvMaxBuy.gone()

                    // Same rules as the shopping discount above, using the shipping discount
                    // fields and the tvMaxOngkir line.
                    val maxDiskonOngkir = if (entity.max_diskon_ongkir > 0) {
                        setCustomeTextHTML("$bulletSeparator (Maks. ${entity.max_diskon_ongkir.toString().moneyNoFraction()})")
                    } else {
                        setCustomeTextHTML("$bulletSeparator tanpa maksimal")
                    }
                    viewHolder.binding.tvMaxOngkir.text =
                        setCustomeTextHTML("$bulletSeparator Diskon ongkir ${entity.discount_ongkir}% $maxDiskonOngkir")

                    if (entity.discount_ongkir > 0){
                        viewHolder.binding.tvMaxOngkir.visible()
                    } else viewHolder.binding.tvMaxOngkir.gone()

                    // This builds the first method's name, lowercased with its first letter
                    // capitalised, plus the count of the rest. Three methods give "<Name> dan 2
                    // lainnya" and one method gives its name only. An empty list gives "", but
                    // then the all-methods text may still win below.
                    val payBuilder: String = if (entity.payment_method.isNotEmpty()) {
                        val title = paymentString(entity.payment_method[0], apiHelper)
                            .lowercase()
                        val payTitle = title.replaceFirstChar { it.uppercase() }
                        if (entity.payment_method.size > 1) "$payTitle dan ${entity.payment_method.size - 1} lainnya" else payTitle
                    } else ""

                    // Example: paymentCount 4 with payment_method [1, 2, 3, 4, 9] filters to four
                    // entries, so the all-methods text is shown; [1, 2] instead gives the
                    // payBuilder text.
                    viewHolder.binding.tvPembayaran.text =
                        if (paymentCount == entity.payment_method.filterNot { it == 9 }.size) setCustomeTextHTML("Untuk semua metode pembayaran")
                        else setCustomeTextHTML("Untuk pembayaran $payBuilder")

                    // Both the info icon and the top panel open the detail. is_checked is read
                    // when tapped, not at bind time, so a toggle made after binding is passed on.
                    viewHolder.binding.ivInfoPromo.apply {
                        setOnSafeClickListener {
                            callback.onClickDetail(position, itemNft(entity, entity.is_checked))
                        }
                    }
                    viewHolder.binding.lineTopView.apply {
                        setOnSafeClickListener {
                            callback.onClickDetail(position, itemNft(entity, entity.is_checked))
                        }
                    }

                    // The button style and backgrounds are set again here. Every path below picks
                    // them from is_available and is_checked just as the block above does, and
                    // unavailable promos get only the two backgrounds, their button being hidden
                    // already.
                    if (itemCount > 1) {
                        if (entity.is_available == 1) {
                            if (entity.is_checked) {
                                applyCancelButtonStyle(viewHolder.binding.mbApplyPromo)
                                viewHolder.binding.lineTopView.background =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.panel_border_top_left_right_round_s75_10dp
                                    )
                                viewHolder.binding.imageView3.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_enable_promo_code
                                )
                            } else {
                                applyUseButtonStyle(viewHolder.binding.mbApplyPromo)
                                viewHolder.binding.lineTopView.background =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.panel_top_left_right_round_b0_10dp
                                    )
                                viewHolder.binding.imageView3.background =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_disable_promo_code
                                    )
                            }
                        } else {
                            viewHolder.binding.lineTopView.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.panel_top_left_right_round_b0_10dp
                                )
                            viewHolder.binding.imageView3.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_not_available_promo_code
                                )
                        }
                    }
                    else {
                        if (searchItems.isNotEmpty()) {
                            if (entity.is_available == 1) {
                                if (entity.is_checked) {
                                    applyCancelButtonStyle(viewHolder.binding.mbApplyPromo)
                                    viewHolder.binding.lineTopView.background =
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.panel_border_top_left_right_round_s75_10dp
                                        )
                                    viewHolder.binding.imageView3.background =
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.ic_enable_promo_code
                                        )
                                } else {
                                    applyUseButtonStyle(viewHolder.binding.mbApplyPromo)
                                    viewHolder.binding.lineTopView.background =
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.panel_top_left_right_round_b0_10dp
                                        )
                                    viewHolder.binding.imageView3.background =
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.ic_disable_promo_code
                                        )
                                }
                            } else {
                                viewHolder.binding.lineTopView.background =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.panel_top_left_right_round_b0_10dp
                                    )
                                viewHolder.binding.imageView3.background =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_not_available_promo_code
                                    )
                            }
                        } else if (entity.is_available == 1) {
                            if (entity.is_checked) {
                                applyCancelButtonStyle(viewHolder.binding.mbApplyPromo)
                                viewHolder.binding.lineTopView.background =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.panel_border_top_left_right_round_s75_10dp
                                    )
                                viewHolder.binding.imageView3.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_enable_promo_code
                                )
                            } else {
                                applyUseButtonStyle(viewHolder.binding.mbApplyPromo)
                                viewHolder.binding.lineTopView.background =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.panel_top_left_right_round_b0_10dp
                                    )
                                viewHolder.binding.imageView3.background =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_disable_promo_code
                                    )
                            }
                        } else {
                            viewHolder.binding.lineTopView.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.panel_top_left_right_round_b0_10dp
                                )
                            viewHolder.binding.imageView3.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_not_available_promo_code
                                )
                        }
                    }

                }
            }
        }
    }

    /**
     * Assigned only when a VIDEO_ITEM row is bound; as a lateinit property, reading it before that
     * first assignment throws.
     */
    lateinit var nftVideosAdapter: NftVideosAdapter

    /**
     * SEARCH_ITEM inflates the promo card; VIDEO_ITEM and any other type inflate the header with
     * its nested list.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            SEARCH_ITEM -> {
                val binding = ComponentPromoFoodBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                ViewHolderSearch(binding)
            }
            VIDEO_ITEM -> {
                val binding = ComponentHeadListNftBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                ViewHolder(binding)
            }
            else -> {
                val binding = ComponentHeadListNftBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                ViewHolder(binding)
            }
        }
    }

    /**
     * Unchecks every entry of every row, not only first entries. The row count is unchanged, so
     * rebinding positions 0 through videoItems.size - 1 is enough.
     */
    fun refreshRv() {
        selectedPosition = -1
        videoItems.forEach { data ->
            data.list_nft.forEach { item ->
                item.is_checked = false
            }
        }
        notifyItemRangeChanged(0, videoItems.size)
    }

    /**
     * Stores the caller's lists themselves, not copies, so later addMainData and addSearchData
     * calls clear and refill those same list objects.
     */
    fun refreshRvRb(
        listVideo: MutableList<DataNftSearchItem>,
        listSearch: MutableList<DataListNftItem>,
        countPayment: Int
    ) {
        selectedPosition = 0
        videoItems = listVideo
        searchItems = listSearch
        this.paymentCount = countPayment
        // The whole data set is signalled as changed, so the row count may change.
        notifyDataSetChanged()
    }

    /**
     * Header row; its binding holds the status label and the nested list view used in
     * onBindViewHolder.
     */
    inner class ViewHolder(val binding: ComponentHeadListNftBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Single promo card, bound from a row's first entry.
     */
    inner class ViewHolderSearch(val binding: ComponentPromoFoodBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Row types returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        const val SEARCH_ITEM = 0
        const val VIDEO_ITEM = 1
    }
}
