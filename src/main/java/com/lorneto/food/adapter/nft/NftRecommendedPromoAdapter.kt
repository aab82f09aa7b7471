/*
 * Shows a list of NFT vouchers as promo cards and reports taps to a caller-supplied Callback.
 * insertData fills the shared vouchers list and the payment-method count, then redraws everything.
 * onBindViewHolder styles each card by availability and selection, builds the minimum-purchase,
 * discount and payment lines, and wires the click handlers. Tapping the apply button on an
 * available card toggles that card, clears every other card and passes the new state to the
 * callback. default clears all selections from outside.
 */
package com.lorneto.food.adapter.nft

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.DataVoucherFromNft
import com.selrizo.lorneto.core.databinding.ComponentPromoFoodBinding
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.utils.paymentString
import com.google.android.material.button.MaterialButton
import com.lorneto.food.R
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Context supplies colors, drawables and dimensions, apiHelper is handed to paymentString for
 * payment labels, and callback receives detail and apply taps.
 */
class NftRecommendedPromoAdapter(
    val context: Context,
    val apiHelper: ApiHelper,
    val callback: Callback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Backing list for every row; the callback methods receive this same list object, not a copy.
     */
    val vouchers = ArrayList<DataVoucherFromNft>()


    /**
     * HTML bullet entity placed in front of each detail line before it goes through
     * setCustomeTextHTML.
     */
    val bulletHtml = "&#8226;"
    /**
     * Set by insertData and compared, per voucher, with the number of its payment methods other
     * than 9 to decide whether the "all payment methods" label is shown.
     */
    private var paymentCount: Int = 0


    /**
     * Available cards get b_100 for the title and b_75 for the four detail lines.
     */
    private fun applyEnabledTextColors(
            tvTitlePromo: TextView,
            tvPembayaran: TextView,
            tvMinBuy: TextView,
            tvMaxBuy: TextView,
            tvMaxOngkir: TextView
    ) {
        tvTitlePromo.setTextColor(ContextCompat.getColorStateList(context, R.color.b_100))
        tvPembayaran.setTextColor(ContextCompat.getColorStateList(context, R.color.b_75))
        tvMinBuy.setTextColor(ContextCompat.getColorStateList(context, R.color.b_75))
        tvMaxBuy.setTextColor(ContextCompat.getColorStateList(context, R.color.b_75))
        tvMaxOngkir.setTextColor(ContextCompat.getColorStateList(context, R.color.b_75))
    }

    /**
     * Selected state: the button reads "Batal" and has its stroke removed, so it shows as a flat
     * b_0 button.
     */
    private fun applySelectedButtonStyle(mbApplyPromo: MaterialButton) {
        mbApplyPromo.text = "Batal"
        mbApplyPromo.setTextColor(ContextCompat.getColorStateList(context, R.color.p_50))
        mbApplyPromo.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.b_0)
        mbApplyPromo.strokeColor = null
        mbApplyPromo.strokeWidth = 0
    }

    /**
     * Unselected state: the button reads "Pakai", with an s_75 fill and a 2sdp s_75 stroke.
     */
    private fun applyUnselectedButtonStyle(mbApplyPromo: MaterialButton) {
        mbApplyPromo.text = "Pakai"
        mbApplyPromo.setTextColor(ContextCompat.getColorStateList(context, R.color.b_0))
        mbApplyPromo.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.s_75)
        mbApplyPromo.strokeColor =
                ContextCompat.getColorStateList(context, R.color.s_75)
        mbApplyPromo.strokeWidth =
                context.resources.getDimensionPixelSize(R.dimen._2sdp)
    }

    /**
     * Unavailable cards get b_50 on the title and all detail lines.
     */
    private fun applyDisabledTextColors(
            tvTitlePromo: TextView,
            tvPembayaran: TextView,
            tvMinBuy: TextView,
            tvMaxBuy: TextView,
            tvMaxOngkir: TextView
    ) {
        tvTitlePromo.setTextColor(ContextCompat.getColorStateList(context, R.color.b_50))
        tvPembayaran.setTextColor(ContextCompat.getColorStateList(context, R.color.b_50))
        tvMinBuy.setTextColor(ContextCompat.getColorStateList(context, R.color.b_50))
        tvMaxBuy.setTextColor(ContextCompat.getColorStateList(context, R.color.b_50))
        tvMaxOngkir.setTextColor(ContextCompat.getColorStateList(context, R.color.b_50))
    }
    

    /**
     * Clears is_selected on every voucher and redraws all rows, so every card returns to the
     * unselected style.
     */
    fun default(){
        vouchers.forEach {
            it.is_selected = false
        }
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return vouchers.size
    }
    /**
     * Replaces the list only when isNotNull accepts datas; otherwise the new items are appended to
     * the old ones. Each incoming voucher object is stamped with idJenisPromo in place, so the
     * caller's objects change too.
     */
    fun insertData(
            datas: ArrayList<DataVoucherFromNft>,
            idJenisPromo: Int,
            countPayment:Int
    ) {
        if (isNotNull(datas)) {
            vouchers.clear()
        }
        datas.forEach { it.id_jenis_promo = idJenisPromo }
        paymentCount = countPayment
        vouchers.addAll(datas)
        // All rows are redrawn, since the new size may differ from the old one.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val current = vouchers[position]
            val b = holder.binding

            b.logError("RAWW1 ${current.code} ___ ${current.is_available}")
            // Only is_available == 1 counts as available; any other value takes the disabled
            // branch, which has no apply button.
            if (current.is_available == 1) {
                b.mbApplyPromo.visible()
                b.tvNotAvail.gone()

                applyEnabledTextColors(
                        b.tvTitlePromo,
                        b.tvPembayaran,
                        b.tvMinBuy,
                        b.tvMaxBuy,
                        b.tvMaxOngkir
                )


                if (current.is_selected) {
                    applySelectedButtonStyle(b.mbApplyPromo)
                    b.lineTopView.background =
                            ContextCompat.getDrawable(context, R.drawable.panel_border_top_left_right_round_s75_10dp)
                    b.imageView3.background =
                            ContextCompat.getDrawable(context, R.drawable.ic_enable_promo_code)
                } else {
                    applyUnselectedButtonStyle(b.mbApplyPromo)
                    b.lineTopView.background =
                            ContextCompat.getDrawable(context, R.drawable.panel_top_left_right_round_b0_10dp)
                    b.imageView3.background =
                            ContextCompat.getDrawable(context, R.drawable.ic_disable_promo_code)

                }

                // Selection is exclusive. With [A selected, B], tapping B gives [A false, B true];
                // tapping B again gives [A false, B false].
                b.mbApplyPromo.setOnSafeClickListener {
                    vouchers.forEachIndexed { index, data ->
                        if (index == position) {
                            data.is_selected = !data.is_selected
                        } else {
                            data.is_selected = false
                        }
                    }
                    // A full redraw is needed because another row's selection may have just been
                    // cleared, not only this one.
                    notifyDataSetChanged()
                    b.logError("RAW3 ${vouchers[position].is_selected}")
                    // The state is read back from the list after the toggle, so the callback gets
                    // the new selection state for this voucher.
                    var obj = ReturnObj.itemVoucherNft(current, vouchers[position].is_selected)
                    callback.onClickPromo(
                            position,
                            obj,
                            vouchers
                    )

                }
            } else {
                applyDisabledTextColors(
                        b.tvTitlePromo,
                        b.tvPembayaran,
                        b.tvMinBuy,
                        b.tvMaxBuy,
                        b.tvMaxOngkir
                )
                // The button is hidden and no apply listener is set in this branch, so an
                // unavailable card cannot be selected by tapping.
                b.mbApplyPromo.gone()
                b.tvNotAvail.visible()
                b.lineTopView.background =
                        ContextCompat.getDrawable(context, R.drawable.panel_top_left_right_round_b0_10dp)
                b.imageView3.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_not_available_promo_code)
            }

            //title
            b.tvTitlePromo.text = current.code

            //min buy
            b.tvMinBuy.text = if (current.min_belanja > 0) {
                // A positive min_belanja is shown as a formatted amount; zero or below shows the
                // no-minimum text instead.
                setCustomeTextHTML("${bulletHtml} Min. pembelian ${Locales.moneyNoFraction(current.min_belanja.toString())}")
            } else {
                setCustomeTextHTML("${bulletHtml} Tanpa minimal pembelian")
            }

            //discount

            //BUY

            var maxBuy: Spanned = if (current.max_diskon_belanja > 0) {
                setCustomeTextHTML("${bulletHtml} (Maks. ${Locales.moneyNoFraction(current.max_diskon_belanja.toString())})")
            } else {
                setCustomeTextHTML("${bulletHtml} tanpa maksimal")
            }

            b.tvMaxBuy.text = setCustomeTextHTML("${bulletHtml} Diskon belanja ${current.discount_belanja}% ${maxBuy}")

            // The text is always set, but the line is hidden when discount_belanja is zero or
            // below.
            if (current.discount_belanja > 0) b.tvMaxBuy.visible() else b.tvMaxBuy.gone()

            //ONGKIR

            var maxOngkir: Spanned = if (current.max_diskon_ongkir > 0) {
                // Same cap rule as the purchase discount, applied to max_diskon_ongkir.
                setCustomeTextHTML("${bulletHtml} (Maks. ${Locales.moneyNoFraction(current.max_diskon_ongkir.toString())})")
            } else {
                setCustomeTextHTML("${bulletHtml} tanpa maksimal")
            }

            b.tvMaxOngkir.text = setCustomeTextHTML("${bulletHtml} Diskon ongkir ${current.discount_ongkir}% ${maxOngkir}")

            // The delivery-discount line is visible only when discount_ongkir is positive.
            if (current.discount_ongkir > 0) b.tvMaxOngkir.visible() else b.tvMaxOngkir.gone()

            // The label uses the first method's name from paymentString, lowercased and then
            // capitalised on its first letter. With three methods it becomes "Name dan 2 lainnya".
            var str = ""
            if (current.payment_method.isNotEmpty()) {
                var strLower = (paymentString(current.payment_method[0], apiHelper)).lowercase()
                str = strLower.replaceFirstChar { it.uppercase() }
                if (current.payment_method.size > 1)
                    str += " dan ${current.payment_method.size - 1} lainnya"
            }

            // Method 9 is left out of the comparison. An empty payment_method list with
            // paymentCount 0 also matches and shows "Untuk semua metode pembayaran".
            b.tvPembayaran.text = if (paymentCount == current.payment_method.filter{ it != 9 }.size) setCustomeTextHTML("Untuk semua metode pembayaran")
                                    else setCustomeTextHTML("Untuk pembayaran $str")

            // The info icon and the top panel both open details with the voucher and its current
            // selection state, and neither one changes the selection.
            b.ivInfoPromo.setOnSafeClickListener {
                var obj = ReturnObj.itemVoucherNft(current, vouchers[position].is_selected)
                callback.onClickDetail(
                        position,
                        obj,
                        vouchers
                )
            }

            b.lineTopView.setOnSafeClickListener {
                var obj = ReturnObj.itemVoucherNft(current, vouchers[position].is_selected)
                callback.onClickDetail(
                        position,
                        obj,
                        vouchers
                )
            }

        }
    }

    /**
     * Inflates the card without attaching it to the parent, since RecyclerView attaches it itself;
     * every row uses this one view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ComponentPromoFoodBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return ViewHolder(binding)
    }

    /**
     * Rebinds every row without any change to the list size, for example after a voucher object
     * was changed directly.
     */
    fun refreshRv() {
        this.notifyItemRangeChanged(0, vouchers.size)
    }

    /**
     * Holds the card binding; onBindViewHolder skips holders of any other type.
     */
    inner class ViewHolder(val binding: ComponentPromoFoodBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Both methods receive the row position, the object built by ReturnObj.itemVoucherNft and the
     * adapter's own vouchers list.
     */
    interface Callback {
        fun onClickDetail(pos: Int, entity: DataVoucherFromNft, entityList: ArrayList<DataVoucherFromNft>)
        fun onClickPromo(pos: Int, entity: DataVoucherFromNft, entityList: ArrayList<DataVoucherFromNft>)
    }

    companion object {
        const val SOON_ITEM = 99
        const val RECOMMENDED_ITEM = 1
        const val FRIEND_ITEM = 2
        const val OTHERS_ITEM = 3
    }
}
