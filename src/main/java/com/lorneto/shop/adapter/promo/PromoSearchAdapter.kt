/*
 * Shows promo codes as RecyclerView rows, each with its code, shopping and shipping discount lines
 * and accepted payment methods, plus a button that toggles the promo's is_checked flag.
 * addMainData and refreshRvRb load the rows, and addVideoData fills videoItems, which binding only
 * tests for emptiness. A button tap checks or unchecks the tapped row, unchecks all others,
 * redraws and reports to Callback.onClickItemView, while the info icon and header strip report to
 * onClickDetail. paymentCount, set by every loader, decides whether a row says it applies to all
 * payment methods.
 */
package com.lorneto.shop.adapter.promo

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup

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
import com.lorneto.shop.R

/**
 * context supplies drawables, colors and dimensions for every row, apiHelper is handed to
 * paymentString to name a payment method, and callback receives all taps.
 */
class PromoSearchAdapter(
        val context: Context,
        val apiHelper: ApiHelper,
        val callback: Callback
) : RecyclerView.Adapter<PromoSearchAdapter.ViewHolder>() {

    /**
     * Rows on screen: its size is the item count and adapter positions index straight into it; the
     * checked state lives on each element's is_checked, not in the adapter.
     */
    private var items: MutableList<DataListNftItem> = arrayListOf()
    private var videoItems: MutableList<DataListNftItem> = arrayListOf()
    private var selectedPosition = -1
    /**
     * Prefixed to each detail line and rendered as markup by setCustomeTextHTML.
     */
    private val bullet = "&#8226;"
    /**
     * Compared in bindItem with the number of a promo's payment methods other than 9; equal counts
     * mean the promo is shown as valid for all methods.
     */
    private var paymentCount: Int = 0

    override fun getItemCount(): Int = items.size

    /**
     * paymentCount is stored before notifyDataSetChanged so the redrawn rows already use the new
     * count; the old rows are cleared only when list.isNotNull() holds.
     */
    fun addMainData(list: List<DataListNftItem>, countPayment: Int) {
        if (list.isNotNull()) items.clear()
        paymentCount = countPayment
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only the range of existing main rows is refreshed, because those rows read videoItems while
     * binding; paymentCount is overwritten here too.
     */
    fun addVideoData(list: List<DataListNftItem>, countPayment: Int) {
        if (list.isNotNull()) videoItems.clear()
        paymentCount = countPayment
        videoItems.addAll(list)
        notifyItemRangeChanged(0, items.size)
    }

    /**
     * Leaves paymentCount as it was.
     */
    fun clearData() {
        items.clear()
        videoItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Unchecks every row in place; positions do not change, so a range change over the current
     * size redraws them all.
     */
    fun refreshRv() {
        selectedPosition = -1
        this.items.forEach {
            it.is_checked = false
        }
        notifyItemRangeChanged(0, items.size)
    }

    /**
     * The given lists become the adapter's own, so later taps flip is_checked on the caller's
     * objects and edits the caller makes to these lists appear on the next notify.
     */
    fun refreshRvRb(listVideo: MutableList<DataListNftItem>, listSearch: MutableList<DataListNftItem>, countPayment: Int) {
        selectedPosition = -1
        items = listSearch
        videoItems = listVideo
        paymentCount = countPayment
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ComponentPromoFoodBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Styles from is_checked first, then fills texts and listeners; the click lambdas capture
         * position as it was when this row was bound.
         */
        fun bindItem(data: DataListNftItem, position: Int, selectedPosition: Int, callback: Callback) {
            if (data.is_checked) {
                binding.mbApplyPromo.applyCancelStyle()
                binding.lineTopView.background =
                    ContextCompat.getDrawable(context, R.drawable.panel_border_top_left_right_round_s75_10dp)
                binding.imageView3.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_enable_promo_code)
            } else {
                binding.mbApplyPromo.applyUseStyle()
                binding.lineTopView.background =
                    ContextCompat.getDrawable(context, R.drawable.panel_top_left_right_round_b0_10dp)
                binding.imageView3.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_disable_promo_code)
            }
            // Each tap flips the tapped row and clears every other row, so at most one row stays
            // checked after it.
            binding.mbApplyPromo.setOnClickListener {
                // Toggle the tapped item and uncheck all others
                this@PromoSearchAdapter.items.forEachIndexed { index, nftItem ->
                    if (index == position) {
                        nftItem.is_checked = !nftItem.is_checked
                    } else {
                        nftItem.is_checked = false
                    }
                }
                // A full redraw is needed because the row that was checked before may be anywhere
                // in the list.
                notifyDataSetChanged()
                // is_checked is read after the toggle, so the new state is sent: tapping unchecked
                // row 2 sends true with only index 2 checked, and tapping it again sends false
                // with nothing checked.
                callback.onClickItemView(position, ReturnObj.itemNft(data, items[position].is_checked), this@PromoSearchAdapter.items)
            }


            binding.tvTitlePromo.text = data.code
            // A positive min_belanja is formatted without fractions; the line is then hidden by
            // gone() below, so no minimum line shows.
            binding.tvMinBuy.text = if (data.min_belanja > 0) {
                setCustomeTextHTML(
                        "$bullet Min. pembelian ${
                            Locales.moneyNoFraction(
                                data.min_belanja.toString()
                            )
                        }"
                )
            } else {
                setCustomeTextHTML("$bullet Tanpa minimal pembelian")
            }
            with(UIExtensions) {
                binding.tvMinBuy.gone()
                // This Spanned goes into the template below through toString, so only its text
                // reaches the outer setCustomeTextHTML call.
                val maxBelanja: Spanned = if (data.max_diskon_belanja > 0) {
                    setCustomeTextHTML(
                            "$bullet (Maks. ${
                                Locales.moneyNoFraction(
                                    data.max_diskon_belanja.toString()
                                )
                            })"
                    )
                } else {
                    setCustomeTextHTML("$bullet tanpa maksimal")
                }
                binding.tvMaxBuy.text = setCustomeTextHTML("$bullet Disc. belanja ${data.discount_belanja}% $maxBelanja")
                // Visibility follows the percentage, not the cap: discount_belanja 0 hides the
                // line even when max_diskon_belanja is positive.
                if (data.discount_belanja > 0) binding.tvMaxBuy.visible() else binding.tvMaxBuy.gone()

                // Built the same way as the shopping cap, from max_diskon_ongkir and
                // discount_ongkir.
                val maxOngkir: Spanned = if (data.max_diskon_ongkir > 0) {
                    setCustomeTextHTML(
                            "$bullet (Maks. ${
                                Locales.moneyNoFraction(
                                    data.max_diskon_ongkir.toString()
                                )
                            })"
                    )
                } else {
                    setCustomeTextHTML("$bullet tanpa maksimal")
                }
                binding.tvMaxOngkir.text = setCustomeTextHTML("$bullet Disc. ongkir ${data.discount_ongkir}% $maxOngkir")
                if (data.discount_ongkir > 0) binding.tvMaxOngkir.visible() else binding.tvMaxOngkir.gone()
            }
            var pembayaran = ""
            // The first method's name is lowercased and then capitalised. For 3 methods the text
            // is "<Name> dan 2 lainnya", and for 1 method it is "<Name>". With no
            // methods, pembayaran stays empty.
            if (data.payment_method.isNotEmpty()) {
                val str = paymentString(data.payment_method[0], apiHelper).lowercase()
                val firstMethod = str.replaceFirstChar { it.uppercase() }
                pembayaran = if (data.payment_method.size > 1) "$firstMethod dan ${data.payment_method.size - 1} lainnya" else firstMethod
            }
            // With paymentCount 3, methods [1, 2, 9] filter to 2 and show the listed text, while
            // [1, 2, 3, 9] filter to 3 and show the all-methods text; an empty list with
            // paymentCount 0 also shows the all-methods text.
            binding.tvPembayaran.text =
                if (paymentCount == data.payment_method.filter { it != 9 }.size) setCustomeTextHTML("Untuk semua metode pembayaran") else setCustomeTextHTML(
                    "Untuk pembayaran $pembayaran"
                )
            // Both the icon and the header strip open details with the row's current checked
            // state.
            binding.ivInfoPromo.setOnSafeClickListener { callback.onClickDetail(position, ReturnObj.itemNft(data, data.is_checked)) }
            binding.lineTopView.setOnSafeClickListener { callback.onClickDetail(position, ReturnObj.itemNft(data, data.is_checked)) }
            logError(
                this,
                "NFT Cu ${itemCount} __ ${data.is_checked}"
            )
            // Every branch here applies the same checked or unchecked look as at the start of
            // bindItem, so the final style depends only on is_checked.
            if (itemCount > 1) {
                if (data.is_checked) {
                    binding.mbApplyPromo.applyCancelStyle()
                    binding.lineTopView.background =
                        ContextCompat.getDrawable(context, R.drawable.panel_border_top_left_right_round_s75_10dp)
                    binding.imageView3.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_enable_promo_code)
                } else {
                    binding.mbApplyPromo.applyUseStyle()
                    binding.lineTopView.background =
                        ContextCompat.getDrawable(context, R.drawable.panel_top_left_right_round_b0_10dp)
                    binding.imageView3.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_disable_promo_code)
                }
            } else {
                if (videoItems.isNotEmpty()) {
                    if (data.is_checked) {
                        binding.mbApplyPromo.applyCancelStyle()
                        binding.lineTopView.background =
                            ContextCompat.getDrawable(context, R.drawable.panel_border_top_left_right_round_s75_10dp)
                        binding.imageView3.background =
                            ContextCompat.getDrawable(context, R.drawable.ic_enable_promo_code)
                    } else {
                        binding.mbApplyPromo.applyUseStyle()
                        binding.lineTopView.background =
                            ContextCompat.getDrawable(context, R.drawable.panel_top_left_right_round_b0_10dp)
                        binding.imageView3.background =
                            ContextCompat.getDrawable(context, R.drawable.ic_disable_promo_code)
                    }
                } else {
                    if (data.is_checked) {
                        binding.mbApplyPromo.applyCancelStyle()
                        binding.lineTopView.background =
                            ContextCompat.getDrawable(context, R.drawable.panel_border_top_left_right_round_s75_10dp)
                        binding.imageView3.background =
                            ContextCompat.getDrawable(context, R.drawable.ic_enable_promo_code)
                    } else {
                        binding.mbApplyPromo.applyUseStyle()
                        binding.lineTopView.background =
                            ContextCompat.getDrawable(context, R.drawable.panel_top_left_right_round_b0_10dp)
                        binding.imageView3.background =
                            ContextCompat.getDrawable(context, R.drawable.ic_disable_promo_code)
                    }
                }
            }
        }
    }

    /**
     * Implemented by the screen hosting the list; onClickItemView also gets the full list so the
     * caller can see which row, if any, stays checked.
     */
    interface Callback {
        fun onClickDetail(position: Int, entity: DataListNftItem)
        fun onClickItemView(position: Int, entity: DataListNftItem, entityList: List<DataListNftItem>)
    }

    /**
     * position must be below items.size; every row gets the same callback.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindItem(items[position], position, selectedPosition, callback)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val layout = ComponentPromoFoodBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(layout)
    }

    /**
     * Look for an unchecked promo: filled with the s_75 tint and a stroke of the same color.
     */
    private fun MaterialButton.applyUseStyle() {
        this.text = "Pakai"
        this.setTextColor(ContextCompat.getColorStateList(this@PromoSearchAdapter.context, R.color.b_0))
        this.backgroundTintList = ContextCompat.getColorStateList(this@PromoSearchAdapter.context, R.color.s_75)
        this.strokeColor = ContextCompat.getColorStateList(this@PromoSearchAdapter.context, R.color.s_75)
        this.strokeWidth = this@PromoSearchAdapter.context.resources.getDimensionPixelSize(R.dimen._2sdp)
    }

    /**
     * Look for a checked promo: the stroke is removed by clearing its color and setting its width
     * to 0, so a recycled button does not keep the stroke from applyUseStyle.
     */
    private fun MaterialButton.applyCancelStyle() {
        this.text = "Batal"
        this.setTextColor(ContextCompat.getColorStateList(this@PromoSearchAdapter.context, R.color.p_50))
        this.backgroundTintList = ContextCompat.getColorStateList(this@PromoSearchAdapter.context, R.color.b_0)
        this.strokeColor = null
        this.strokeWidth = 0
    }

}
