/*
 * Drives a RecyclerView list of NFT promo cards with at most one card checked at a time. Rows come
 * only from dataList, while searchDataList only changes which styling branch a bound row takes.
 * paymentCount, set by both add methods, decides whether a card says it applies to all payment
 * methods. Tapping a card's apply button rewrites every item's is_checked, redraws all rows and
 * reports the tapped item through Callback.onClickItemView. The info icon and top panel report
 * through Callback.onClickDetail without changing any state.
 */
package com.lorneto.food.adapter.nft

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
import com.lorneto.food.R

class NftVideosAdapter(
        val context: Context,
        val apiHelper: ApiHelper,
        val callback: Callback
) : RecyclerView.Adapter<NftVideosAdapter.ViewHolder>() {

    /**
     * The only source of displayed rows; getItemCount and onBindViewHolder read it, and the
     * apply-button handler mutates its items' is_checked flags in place.
     */
    val dataList: MutableList<DataListNftItem> = mutableListOf()
    /**
     * Never shown as rows; its emptiness is read in bindItem's final styling branch.
     */
    val searchDataList: MutableList<DataListNftItem> = mutableListOf()
    private var selectedPosition = -1

    /**
     * Compared in bindItem with the number of an item's payment methods other than code 9 to
     * choose the all-methods label.
     */
    var paymentCount: Int = 0
    private val bulletSymbol: String = "&#8226;"

    /**
     * Replaces the contents of dataList with list when the isNotNull check passes; otherwise list
     * is appended to the old items. countPayment is stored before the full redraw so every rebound
     * card uses it.
     */
    fun addMainData(list: List<DataListNftItem>, countPayment: Int) {
        if (list.isNotNull()) dataList.clear()
        this.paymentCount = countPayment
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Refills searchDataList and rebinds rows 0 until dataList.size, the only rows shown, so cards
     * pick up the new paymentCount.
     */
    fun addSearchData(list: List<DataListNftItem>, countPayment: Int) {
        if (list.isNotNull()) searchDataList.clear()
        this.paymentCount = countPayment
        searchDataList.addAll(list)
        notifyItemRangeChanged(0, dataList.size)
    }

    /**
     * Empties both lists. paymentCount and the items' checked flags are left as they were.
     */
    fun clearData() {
        dataList.clear()
        searchDataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                ComponentPromoFoodBinding.inflate(
                        LayoutInflater.from(viewGroup.context), viewGroup, false
                )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindItem(dataList[position], position, selectedPosition, callback)
    }


    inner class ViewHolder(val binding: ComponentPromoFoodBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills one card from data and wires its click handlers. The handlers capture position and
         * data from this bind, and rebinding after each toggle refreshes them.
         */
        fun bindItem(
                data: DataListNftItem,
                position: Int,
                selectedPosition: Int,
                callback: Callback
        ) {
            logError("NFT checked = ${data.is_checked} -- ${data.code}")
            // Every view touched here is set in both branches, so a recycled holder keeps no style
            // from its previous item.
            if (data.is_checked) {
                binding.mbApplyPromo.styleCancelButton()
                binding.lineTopView.background = ContextCompat.getDrawable(context, R.drawable.panel_border_top_left_right_round_s75_10dp)
                binding.imageView3.background = ContextCompat.getDrawable(context, R.drawable.ic_enable_promo_code)
            } else {
                binding.mbApplyPromo.stylePakaiButton()
                binding.lineTopView.background = ContextCompat.getDrawable(context, R.drawable.panel_top_left_right_round_b0_10dp)
                binding.imageView3.background = ContextCompat.getDrawable(context, R.drawable.ic_disable_promo_code)
            }
            binding.mbApplyPromo.setOnClickListener {
                // Toggle the tapped item and uncheck all others
                var initPosition = 0
                // Keeps the at-most-one-checked rule: with A checked, tapping B leaves only B
                // checked, and tapping B again leaves none checked.
                for (item in dataList) {
                    if (initPosition == position) {
                        item.is_checked = !item.is_checked
                    }else {
                        item.is_checked =false
                    }
                    initPosition++
                }

                // Redraws every row, because the item that was checked before may be anywhere in
                // the list.
                notifyDataSetChanged()
                this@ViewHolder.logError("NFT checked1 ${dataList[position].is_checked}")
                // Sends the new checked state of the tapped item along with the whole list as it
                // is after the toggle.
                callback.onClickItemView(position, ReturnObj.itemNft(data, dataList[position].is_checked), dataList)
            }
            binding.tvTitlePromo.text = data.code?.let { it }
            // A minimum purchase of 0 or less shows the no-minimum text instead of a formatted
            // amount.
            binding.tvMinBuy.text = if (data.min_belanja > 0) {
                "$bulletSymbol Min. pembelian " + Locales.moneyNoFraction(data.min_belanja.toString())
            } else {
                "$bulletSymbol Tanpa minimal pembelian"
            }.setCustomeTextHTML()

            // The cap text is built first and embedded in the discount line below; it is reused
            // for the shipping cap afterwards.
            var textHtml: Spanned = if (data.max_diskon_belanja > 0) {
                ("$bulletSymbol (Maks. " + Locales.moneyNoFraction(data.max_diskon_belanja.toString()) + ")").setCustomeTextHTML()
            } else {
                "$bulletSymbol tanpa maksimal".setCustomeTextHTML()
            }
            binding.tvMaxBuy.text =
                    ("$bulletSymbol Diskon belanja ${data.discount_belanja}% $textHtml").setCustomeTextHTML()
            // The goods discount line is hidden when discount_belanja is 0 or less, whatever its
            // text holds.
            binding.tvMaxBuy.apply {
                if (data.discount_belanja > 0) UIExtensions.visible(this) else UIExtensions.gone(this)
            }


            textHtml = if (data.max_diskon_ongkir > 0) {
                ("$bulletSymbol (Maks. " + Locales.moneyNoFraction(data.max_diskon_ongkir.toString()) + ")").setCustomeTextHTML()
            } else {
                "$bulletSymbol tanpa maksimal".setCustomeTextHTML()
            }
            binding.tvMaxOngkir.text =
                    ("$bulletSymbol Diskon ongkir ${data.discount_ongkir}% $textHtml").setCustomeTextHTML()
            // Same rule as above, for the shipping discount line and discount_ongkir.
            binding.tvMaxOngkir.apply {
                if (data.discount_ongkir > 0) UIExtensions.visible(this) else UIExtensions.gone(this)
            }

            // Only the first payment method is named; with 3 methods the text becomes the first
            // method's name, recased with only its first letter capital, followed by " dan 2
            // lainnya".
            var changePayment = ""
            if (data.payment_method.isNotEmpty()) {
                changePayment = paymentString(data.payment_method[0], apiHelper)
                    .lowercase()
                    .replaceFirstChar { it.uppercase() }

                if (data.payment_method.size > 1) {
                    changePayment = "$changePayment dan ${data.payment_method.size - 1} lainnya"
                }
            }

            // Example: paymentCount 4 with methods [1, 2, 9, 5, 6] leaves 4 after filtering, so
            // the all-methods label shows. An empty method list with paymentCount 0 also matches
            // and shows that label.
            binding.tvPembayaran.text = if (paymentCount == data.payment_method.filter {
                        it != 9
                    }.size) {
                // Payment method 9 is left out of the count
                "Untuk semua metode pembayaran".setCustomeTextHTML()
            } else {
                "Untuk pembayaran $changePayment".setCustomeTextHTML()
            }

            // Passes the item's current checked state without toggling it.
            binding.ivInfoPromo.setOnSafeClickListener {
                callback.onClickDetail(position, ReturnObj.itemNft(data, data.is_checked))
            }

            binding.lineTopView.setOnSafeClickListener {
                callback.onClickDetail(position, ReturnObj.itemNft(data, data.is_checked))
            }

            // Every branch applies the same is_checked styling as the start of bindItem, so the
            // card looks the same whichever branch runs.
            if (itemCount > 1) {
                if (data.is_checked) {
                    binding.mbApplyPromo.styleCancelButton()
                    binding.lineTopView.background =
                            ContextCompat.getDrawable(context, R.drawable.panel_border_top_left_right_round_s75_10dp)
                    binding.imageView3.background =
                            ContextCompat.getDrawable(context, R.drawable.ic_enable_promo_code)
                } else {
                    binding.mbApplyPromo.stylePakaiButton()
                    binding.lineTopView.background =
                            ContextCompat.getDrawable(context, R.drawable.panel_top_left_right_round_b0_10dp)
                    binding.imageView3.background =
                            ContextCompat.getDrawable(context, R.drawable.ic_disable_promo_code)
                }
            } else if (searchDataList.isNotEmpty()) {
                if (data.is_checked) {
                    binding.mbApplyPromo.styleCancelButton()
                    binding.lineTopView.background = ContextCompat.getDrawable(context, R.drawable.panel_border_top_left_right_round_s75_10dp)
                    binding.imageView3.background = ContextCompat.getDrawable(context, R.drawable.ic_enable_promo_code)
                } else {
                    binding.mbApplyPromo.stylePakaiButton()
                    binding.lineTopView.background = ContextCompat.getDrawable(context, R.drawable.panel_top_left_right_round_b0_10dp)
                    binding.imageView3.background = ContextCompat.getDrawable(context, R.drawable.ic_disable_promo_code)
                }
            } else {
                if (data.is_checked) {
                    binding.mbApplyPromo.styleCancelButton()
                    binding.lineTopView.background = ContextCompat.getDrawable(context, R.drawable.panel_border_top_left_right_round_s75_10dp)
                    binding.imageView3.background = ContextCompat.getDrawable(context, R.drawable.ic_enable_promo_code)
                } else {
                    binding.mbApplyPromo.stylePakaiButton()
                    binding.lineTopView.background = ContextCompat.getDrawable(context, R.drawable.panel_top_left_right_round_b0_10dp)
                    binding.imageView3.background = ContextCompat.getDrawable(context, R.drawable.ic_disable_promo_code)
                }
            }
        }
    }

    /**
     * Checked look: "Batal" in p_50 on a b_0 fill. The stroke is cleared so no outline is left
     * from the unchecked style on a reused button.
     */
    private fun MaterialButton.styleCancelButton() {
        text = "Batal"
        setTextColor(ContextCompat.getColorStateList(this@NftVideosAdapter.context, R.color.p_50))
        backgroundTintList = ContextCompat.getColorStateList(this@NftVideosAdapter.context, R.color.b_0)
        strokeColor = null
        strokeWidth = 0
    }

    /**
     * Unchecked look: "Pakai" in b_0 on an s_75 fill, with an s_75 outline _2sdp wide.
     */
    private fun MaterialButton.stylePakaiButton() {
        text = "Pakai"
        setTextColor(ContextCompat.getColorStateList(this@NftVideosAdapter.context, R.color.b_0))
        backgroundTintList = ContextCompat.getColorStateList(this@NftVideosAdapter.context, R.color.s_75)
        strokeColor = ContextCompat.getColorStateList(this@NftVideosAdapter.context, R.color.s_75)
        strokeWidth = this@NftVideosAdapter.context.resources.getDimensionPixelSize(R.dimen._2sdp)
    }

    /**
     * Implemented by the host to react to card taps. Neither method is called by the add or clear
     * methods.
     */
    interface Callback {
        /**
         * Called after the toggle with the tapped index, the tapped item and dataList in its
         * updated state.
         */
        fun onClickItemView(
                position: Int,
                entity: DataListNftItem,
                entityList: List<DataListNftItem>
        )

        /**
         * Called from the info icon or the top panel with the index and item as last bound.
         */
        fun onClickDetail(
                position: Int,
                entity: DataListNftItem
        )
    }
}
