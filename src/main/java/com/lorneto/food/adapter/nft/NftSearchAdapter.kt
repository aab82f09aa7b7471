/*
 * Shows promo entries as RecyclerView rows, each with an apply/cancel button, discount lines and a
 * payment-method label, and reports taps through Callback. Rows come only from searchItems.
 * videoItems is never displayed, and bindItem only checks whether it is empty. paymentCount
 * decides whether a promo is labelled as valid for all payment methods. Callers load data with
 * addMainData, addVideoData or refreshRvRb and reset it with refreshRv or clearData. The checked
 * state lives in each item's is_checked flag: selectItem changes it in place and then asks for a
 * full rebind, which restyles every row from those flags.
 */
package com.lorneto.food.adapter.nft

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.databinding.ComponentPromoFoodBinding
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.utils.paymentString
import com.google.android.material.button.MaterialButton
import com.lorneto.food.R

/**
 * context is used for every color, drawable and dimension lookup; apiHelper is only passed to
 * paymentString.
 */
class NftSearchAdapter(
    val context: Context,
    val apiHelper: ApiHelper,
    val callback: Callback
) : RecyclerView.Adapter<NftSearchAdapter.ViewHolder>() {

    /**
     * Backing list for the rows: getItemCount and onBindViewHolder read only this list, and
     * selectItem and refreshRv change is_checked on its elements in place.
     */
    var searchItems = mutableListOf<DataListNftItem>()
    /**
     * Never rendered as rows; bindItem only tests whether it is empty, and only when searchItems
     * holds at most one row.
     */
    var videoItems = mutableListOf<DataListNftItem>()

    /**
     * Compared in bindItem with the size of a promo's payment_method after entries equal to 9 are
     * removed; equality switches the label to all payment methods. It starts at 0, so an empty
     * payment_method list also matches until a caller sets it.
     */
    var paymentCount: Int = 0
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    /**
     * HTML entity, only ever placed inside strings handed to setCustomeTextHTML.
     */
    private val bulletSeparator = "&#8226;"

    /**
     * Replaces the rows with list, clearing first only when isNotNull(list) holds, then stores the
     * new paymentCount and rebinds everything. Elements are added to whatever object searchItems
     * currently is, so after refreshRvRb the caller's list is changed too.
     */
    fun addMainData(list: MutableList<DataListNftItem>, countPayment: Int) {
        if (isNotNull(list)) {
            searchItems.clear()
        }
        paymentCount = countPayment
        searchItems.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Refills videoItems the same way and updates paymentCount; the row count does not change, so
     * rebinding rows 0 until searchItems.size is enough for the new state to reach the visible
     * views.
     */
    fun addVideoData(list: MutableList<DataListNftItem>, countPayment: Int) {
        if (isNotNull(list)) {
            videoItems.clear()
        }
        paymentCount = countPayment
        videoItems.addAll(list)
        notifyItemRangeChanged(0, searchItems.size)
    }

    /**
     * Empties both lists, so getItemCount becomes 0; the is_checked flags on the removed items are
     * left as they were.
     */
    fun clearData() {
        searchItems.clear()
        videoItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return searchItems.size
    }

    /**
     * Unchecks every row without changing the list, so each available promo then shows the Pakai
     * button. Items are modified in place, so any caller holding them also sees is_checked as
     * false.
     */
    fun refreshRv() {
        //refresh selected position return normal state
        selectedPosition = RecyclerView.NO_POSITION

        // call rv for refreshing item
        for (i in searchItems) {
            i.is_checked = false
        }
        notifyItemRangeChanged(0, searchItems.size)


    }

    fun refreshRvRb(
        listVideo: MutableList<DataListNftItem>,
        listSearch: MutableList<DataListNftItem>,
        countPayment: Int
    ) {
        //refresh selected position return normal state
        selectedPosition = RecyclerView.NO_POSITION

        // Adopts the caller's lists by reference instead of copying them, so later addMainData,
        // addVideoData, clearData or selectItem calls modify listSearch and listVideo themselves.
        searchItems = listSearch
        videoItems = listVideo
        paymentCount = countPayment
        // call rv for refreshing item
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes searchItems directly and is also captured by the click listeners set in
        // bindItem.
        val entity: DataListNftItem = searchItems.get(position)
        holder.bindItem(entity, position, selectedPosition, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ComponentPromoFoodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Palette for an available promo: the title in b_100 and the four detail lines in b_75.
     */
    private fun applyEnabledTextColors(
        title: TextView,
        payment: TextView,
        minBuy: TextView,
        maxBuy: TextView,
        maxOngkir: TextView,
    ) {
        title.setTextColor(ContextCompat.getColorStateList(context, R.color.b_100))
        val subtleColor = ContextCompat.getColorStateList(context, R.color.b_75)
        payment.setTextColor(subtleColor)
        minBuy.setTextColor(subtleColor)
        maxBuy.setTextColor(subtleColor)
        maxOngkir.setTextColor(subtleColor)
    }

    /**
     * Palette for an unavailable promo: every text, including the title, in b_50.
     */
    private fun applyDisabledTextColors(
        title: TextView,
        payment: TextView,
        minBuy: TextView,
        maxBuy: TextView,
        maxOngkir: TextView,
    ) {
        val disabledColor = ContextCompat.getColorStateList(context, R.color.b_50)
        title.setTextColor(disabledColor)
        payment.setTextColor(disabledColor)
        minBuy.setTextColor(disabledColor)
        maxBuy.setTextColor(disabledColor)
        maxOngkir.setTextColor(disabledColor)
    }

    /**
     * Look of a promo that is already applied: label Batal, p_50 text on a b_0 background, with no
     * outline.
     */
    private fun applyCheckedButtonStyle(mbApplyPromo: MaterialButton) {
        mbApplyPromo.text = "Batal"
        mbApplyPromo.setTextColor(ContextCompat.getColorStateList(context, R.color.p_50))
        mbApplyPromo.backgroundTintList = ContextCompat.getColorStateList(context, R.color.b_0)
        mbApplyPromo.strokeColor = null
        mbApplyPromo.strokeWidth = 0
    }

    /**
     * Look of a promo that is not yet applied: label Pakai, b_0 text on an s_75 fill with an s_75
     * outline _2sdp wide. The stroke is set again here because a recycled view may have had it
     * cleared by applyCheckedButtonStyle.
     */
    private fun applyUncheckedButtonStyle(mbApplyPromo: MaterialButton) {
        mbApplyPromo.text = "Pakai"
        mbApplyPromo.setTextColor(ContextCompat.getColorStateList(context, R.color.b_0))
        val strongColor = ContextCompat.getColorStateList(context, R.color.s_75)
        mbApplyPromo.backgroundTintList = strongColor
        mbApplyPromo.strokeColor = strongColor
        mbApplyPromo.strokeWidth = context.resources.getDimensionPixelSize(R.dimen._2sdp)
    }

    /**
     * Declared inner so binding code can reach the adapter's context, bulletSeparator and style
     * helpers.
     */
    inner class ViewHolder(val binding: ComponentPromoFoodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Works as a single-choice toggle. Example with three rows where row 0 is checked: tapping
         * row 0 leaves all three false and reports false; tapping row 2 sets row 2 to true and row
         * 0 to false, and reports true.
         */
        private fun selectItem(
            adapter: NftSearchAdapter,
            data: DataListNftItem,
            position: Int,
            callback: Callback,
            view: View
        ) {

            // toggle the tapped item and uncheck every other one
            for (i in adapter.searchItems.indices) {
                if (i == position) {
                    adapter.searchItems.get(i).is_checked = !adapter.searchItems.get(i).is_checked
                } else {
                    adapter.searchItems.get(i).is_checked = false
                }

            }

            // A full rebind is needed because the row that was checked before also changes its
            // look, not just the tapped one.
            adapter.notifyDataSetChanged()

            // Receives the ReturnObj.itemNft entity built with the new state, plus searchItems
            // itself, which is the same object the adapter keeps using.
            callback.onClickItemView(
                position,
                ReturnObj.itemNft(
                    data,
                    adapter.searchItems.get(position).is_checked
                ),
                adapter.searchItems
            )

        }

        fun bindItem(
            data: DataListNftItem,
            position: Int,
            selectedPosition: Int,
            callback: Callback
        ) {
            // The position argument is captured by the listeners below and only refreshed when the
            // row is bound again; every data change in this adapter triggers such a rebind.
            val adapter = this@NftSearchAdapter
            // Only an is_available value of exactly 1 counts as available; any other value takes
            // the disabled branch.
            if (data.is_available == 1) {
                UIExtensions.visible(binding.mbApplyPromo)
                UIExtensions.gone(binding.tvNotAvail)

                adapter.applyEnabledTextColors(
                    binding.tvTitlePromo,
                    binding.tvPembayaran,
                    binding.tvMinBuy,
                    binding.tvMaxBuy,
                    binding.tvMaxOngkir,
                )

                if (data.is_checked) {
                    adapter.applyCheckedButtonStyle(binding.mbApplyPromo)
                    binding.lineTopView.background = ContextCompat.getDrawable(
                        context, R.drawable.panel_border_top_left_right_round_s75_10dp
                    )
                    binding.imageView3.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_enable_promo_code)
                } else {
                    adapter.applyUncheckedButtonStyle(binding.mbApplyPromo)
                    binding.lineTopView.background = ContextCompat.getDrawable(
                        context, R.drawable.panel_top_left_right_round_b0_10dp
                    )
                    binding.imageView3.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_disable_promo_code)
                }

                // The listener is replaced on every bind so that a recycled view acts on its
                // current data and position.
                binding.mbApplyPromo.setOnClickListener { view ->
                    selectItem(adapter, data, position, callback, view)
                }
            } else {
                adapter.applyDisabledTextColors(
                    binding.tvTitlePromo,
                    binding.tvPembayaran,
                    binding.tvMinBuy,
                    binding.tvMaxBuy,
                    binding.tvMaxOngkir,
                )

                // The button is hidden rather than disabled; the listener from an earlier bind
                // stays attached, but a gone view receives no taps.
                UIExtensions.gone(binding.mbApplyPromo)
                UIExtensions.visible(binding.tvNotAvail)
                binding.lineTopView.background = ContextCompat.getDrawable(
                    context, R.drawable.panel_top_left_right_round_b0_10dp
                )
                binding.imageView3.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_not_available_promo_code)
            }
            binding.tvTitlePromo.text = data.code
            // A zero or negative minimum shows the no-minimum text instead of an amount.
            if (data.min_belanja > 0) {
                binding.tvMinBuy.text = setCustomeTextHTML(
                    "${bulletSeparator} Min. pembelian " + Locales.moneyNoFraction(
                        data.min_belanja.toString()
                    )
                )
            } else {
                binding.tvMinBuy.text =
                    setCustomeTextHTML("${bulletSeparator} Tanpa minimal pembelian")
            }

            // Built as formatted text and then interpolated into another string, which uses its
            // toString, before setCustomeTextHTML runs again on the whole line. Example:
            // discount_belanja 10 and max_diskon_belanja 50000 give the bullet, Diskon belanja
            // 10%, then this part with the formatted amount.
            val maxBuy = if (data.max_diskon_belanja > 0) {
                setCustomeTextHTML(
                    "${bulletSeparator} (Maks. " + Locales.moneyNoFraction(
                        data.max_diskon_belanja.toString()
                    ) + ")"
                )
            } else {
                setCustomeTextHTML("${bulletSeparator} tanpa maksimal")
            }
            binding.tvMaxBuy.text =
                setCustomeTextHTML("${bulletSeparator} Diskon belanja ${data.discount_belanja}% $maxBuy")
            // The text is set even when the row is hidden; visibility depends on discount_belanja
            // alone, not on the maximum.
            if (data.discount_belanja > 0) {
                UIExtensions.visible(binding.tvMaxBuy)
            } else {
                UIExtensions.gone(binding.tvMaxBuy)
            }


            // Same scheme as the shopping discount, applied to the shipping discount fields.
            val maxOngkir = if (data.max_diskon_ongkir > 0) {
                setCustomeTextHTML(
                    "${bulletSeparator} (Maks. " + Locales.moneyNoFraction(
                        data.max_diskon_ongkir.toString()
                    ) + ")"
                )
            } else {
                setCustomeTextHTML("${bulletSeparator} tanpa maksimal")
            }
            binding.tvMaxOngkir.text =
                setCustomeTextHTML("${bulletSeparator} Diskon ongkir ${data.discount_ongkir}% $maxOngkir")
            if (data.discount_ongkir > 0) {
                UIExtensions.visible(binding.tvMaxOngkir)
            } else {
                UIExtensions.gone(binding.tvMaxOngkir)
            }

            // first payment method name, capitalised, plus the count of the others
            var pembayaran = ""
            // Example: a payment_method list of size 3 gives the capitalised name of the first id
            // followed by dan 2 lainnya; an empty list leaves pembayaran empty.
            if (data.payment_method.isNotEmpty()) {
                pembayaran =
                    paymentString(data.payment_method.get(0), adapter.apiHelper).lowercase()
                // Keeps get(0) and substring(1) from running on an empty name returned by
                // paymentString.
                if (pembayaran.isNotEmpty()) {
                    pembayaran =
                        pembayaran.get(0).toString().uppercase() + pembayaran.substring(1)
                }
                if (data.payment_method.size > 1) pembayaran += " dan " + (data.payment_method.size - 1) + " lainnya"
            }


            // Entries equal to 9 are dropped before comparing with paymentCount, while the lainnya
            // count above still includes them. Example: paymentCount 3 and payment_method [1, 2,
            // 9, 4] leave three ids, so the row reads Untuk semua metode pembayaran.
            val promoFinish = data.payment_method.filter { it != 9 }
            if (adapter.paymentCount == promoFinish.size) {
                binding.tvPembayaran.text =
                    setCustomeTextHTML("Untuk semua metode pembayaran")
            } else {
                binding.tvPembayaran.text =
                    setCustomeTextHTML("Untuk pembayaran $pembayaran")
            }


            // The info icon and the header both send the same detail event; data.is_checked is
            // read at tap time, so it reflects any toggle made since binding.
            binding.ivInfoPromo.setOnSafeClickListener {
                val entity = ReturnObj.itemNft(data, data.is_checked)
                callback.onClickDetail(position, entity)
            }
            binding.lineTopView.setOnSafeClickListener {
                val entity = ReturnObj.itemNft(data, data.is_checked)
                callback.onClickDetail(position, entity)
            }

            logError(this, "NFT Cu ${adapter.getItemCount()} __ ${data.is_available}")

            // Runs after the first styling block and overwrites its button style, header
            // background and icon. Traced branch by branch, each path sets the same values the
            // first block chose for the same is_available and is_checked, whatever the row count
            // or videoItems. A styling change made only in the first block would therefore be
            // undone here.
            if (adapter.getItemCount() > 1) {
                if (data.is_available == 1) {
                    if (data.is_checked) {
                        adapter.applyCheckedButtonStyle(binding.mbApplyPromo)
                        binding.lineTopView.background = ContextCompat.getDrawable(
                            context, R.drawable.panel_border_top_left_right_round_s75_10dp
                        )

                        binding.imageView3.background =
                            ContextCompat.getDrawable(context, R.drawable.ic_enable_promo_code)
                    } else {
                        adapter.applyUncheckedButtonStyle(binding.mbApplyPromo)
                        binding.lineTopView.background = ContextCompat.getDrawable(
                            context, R.drawable.panel_top_left_right_round_b0_10dp
                        )
                        binding.imageView3.background =
                            ContextCompat.getDrawable(context, R.drawable.ic_disable_promo_code)
                    }
                } else {
                    // The button is not styled here because the unavailable branch above has
                    // already hidden it.
                    binding.lineTopView.background = ContextCompat.getDrawable(
                        context, R.drawable.panel_top_left_right_round_b0_10dp
                    )
                    binding.imageView3.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_not_available_promo_code)
                }
            } else {
                // Reached with zero or one row; whether videoItems is empty only chooses between
                // branches that apply the same styling.
                if (adapter.videoItems.isNotEmpty()) {

                    if (data.is_available == 1) {
                        if (data.is_checked) {
                            adapter.applyCheckedButtonStyle(binding.mbApplyPromo)
                            binding.lineTopView.setBackground(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.panel_border_top_left_right_round_s75_10dp
                                )
                            )
                            binding.imageView3.setBackground(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_enable_promo_code
                                )
                            )
                        } else {
                            adapter.applyUncheckedButtonStyle(binding.mbApplyPromo)
                            binding.lineTopView.setBackground(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.panel_top_left_right_round_b0_10dp
                                )
                            )
                            binding.imageView3.setBackground(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_disable_promo_code
                                )
                            )
                        }
                    } else {
                        binding.lineTopView.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.panel_top_left_right_round_b0_10dp
                            )
                        )
                        binding.imageView3.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_not_available_promo_code
                            )
                        )
                    }
                } else if (data.is_available == 1) {
                    if (data.is_checked) {
                        adapter.applyCheckedButtonStyle(binding.mbApplyPromo)
                        binding.lineTopView.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.panel_border_top_left_right_round_s75_10dp
                            )
                        )

                        binding.imageView3.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_enable_promo_code
                            )
                        )
                    } else {
                        adapter.applyUncheckedButtonStyle(binding.mbApplyPromo)
                        binding.lineTopView.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.panel_top_left_right_round_b0_10dp
                            )
                        )

                        binding.imageView3.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_disable_promo_code
                            )
                        )
                    }
                } else {
                    binding.lineTopView.setBackground(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.panel_top_left_right_round_b0_10dp
                        )
                    )
                    binding.imageView3.setBackground(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_not_available_promo_code
                        )
                    )
                }
            }

        }

    }

    /**
     * onClickDetail is triggered by the info icon or the header; onClickItemView is triggered by
     * the apply button, after is_checked has been updated on the whole list.
     */
    interface Callback {
        fun onClickDetail(position: Int, entity: DataListNftItem)
        fun onClickItemView(position: Int, entity: DataListNftItem, entityList: MutableList<DataListNftItem>)
    }
}
