/*
 * Shows a list of vouchers as promo cards in a RecyclerView and tracks which single voucher, if
 * any, is selected. insertData replaces the list, writes the given id_jenis_promo onto every
 * voucher and stores the payment-method count that onBindViewHolder later compares against. Each
 * bind styles the card from the voucher's is_selected flag and fills in its minimum-purchase,
 * discount and payment texts. Tapping the apply button toggles that voucher, clears every other
 * one, rebinds all rows and reports through Callback.onClickPromo, while the info icon and top
 * strip report through onClickDetail; default clears all selections.
 */
package com.lorneto.shop.adapter.promo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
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
import com.lorneto.shop.R
import java.util.ArrayList

class PromoRecommendedAdapter(
    val context: Context,
    val apiHelper: ApiHelper,
    val callback: Callback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Live backing list, and the same instance is handed to every Callback method. The is_selected
     * flags on these objects are the only selection state the adapter keeps.
     */
    var items = arrayListOf<DataVoucherFromNft>()
    /**
     * HTML bullet entity that starts every detail line; it is rendered through setCustomeTextHTML.
     */
    private val bulletHtml = "&#8226;"
    /**
     * Set by insertData and compared in onBindViewHolder against how many of a voucher's payment
     * methods are not 9.
     */
    var paymentCount: Int = 0

    companion object {
        const val RECOMMENDED_ITEM = 1

        const val FRIEND_ITEM = 2

        const val OTHERS_ITEM = 3

        const val SOON_ITEM = 99
    }

    /**
     * One holder type serves every row, wrapping the inflated promo card binding.
     */
    inner class ViewHolder(val binding: ComponentPromoFoodBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun getItemCount() = items.size

    /**
     * Replaces the contents of items instead of adding to them. Every incoming voucher has its
     * id_jenis_promo overwritten with the given value before it is stored, and the full list is
     * then rebound.
     */
    fun insertData(datas: ArrayList<DataVoucherFromNft>, idJenisPromo: Int, countPayment: Int) {
        if (isNotNull(datas)) {
            items.clear()
        }
        datas.onEach {
            it.id_jenis_promo = idJenisPromo
        }
        paymentCount = countPayment
        items.addAll(datas)

        notifyDataSetChanged()
    }

    /**
     * Every visual property is set in both the selected and the unselected branch, so a recycled
     * card never keeps the styling of the voucher it showed before.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ViewHolder) {
            val data = items[position]

            with(viewHolder.binding) {
                // Captured at bind time. The click handlers below pass this object to
                // ReturnObj.itemVoucherNft, but read the current flag from items[position] at
                // click time.
                val voucherItem = items[position]
                logError(this, "RAWW1 ${data.code} ___ ${data.is_selected}")
                // Selected cards get the cancel-style button, the bordered top strip and the
                // enabled icon. Unselected cards get the use-style button, the plain strip and the
                // disabled icon.
                if (voucherItem.is_selected) {
                    if (voucherItem.id_jenis_promo == 1) {
                        styleCancelButton(mbApplyPromo)
                        lineTopView.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.panel_border_top_left_right_round_s75_10dp
                            )
                        )
                        imageView3.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_enable_promo_code
                            )
                        )
                    } else {
                        styleCancelButton(mbApplyPromo)
                        lineTopView.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.panel_border_top_left_right_round_s75_10dp
                            )
                        )
                        imageView3.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_enable_promo_code
                            )
                        )
                    }
                } else {
                    if (voucherItem.id_jenis_promo == 1) {
                        styleUseButton(mbApplyPromo)
                        lineTopView.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.panel_top_left_right_round_b0_10dp
                            )
                        )
                        imageView3.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_disable_promo_code
                            )
                        )
                    } else {
                        styleUseButton(mbApplyPromo)
                        lineTopView.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.panel_top_left_right_round_b0_10dp
                            )
                        )
                        imageView3.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_disable_promo_code
                            )
                        )
                    }
                }
                // Gives single-selection toggle behaviour. With three vouchers and index 1
                // selected, tapping index 1 leaves all three false. Tapping index 2 instead sets
                // index 2 true and indexes 0 and 1 false.
                mbApplyPromo.setOnSafeClickListener {
                    // Toggle the tapped voucher and deselect all others
                    items.forEachIndexed { index, itemVoucherFromNft ->
                        if (index == position) {
                            itemVoucherFromNft.is_selected = !itemVoucherFromNft.is_selected
                        } else {
                            itemVoucherFromNft.is_selected = false
                        }
                    }
                    // Rebinds every row because the tap can change up to two cards: the one being
                    // selected and the one losing its selection.
                    notifyDataSetChanged()
                    logError(this, "RAW2 ${items[position].is_selected}")
                    // Reads the flag after the toggle, so the callback sees the new state,
                    // together with the whole updated list.
                    val item = ReturnObj.itemVoucherNft(voucherItem, items[position].is_selected)
                    callback.onClickPromo(position, item, items)
                }
                tvTitlePromo.setText(voucherItem.code)
                // A minimum above zero is shown as a whole-money amount through
                // Locales.moneyNoFraction. Zero or less shows the no-minimum wording instead.
                tvMinBuy.setText(if (voucherItem.min_belanja > 0) {
                    setCustomeTextHTML("$bulletHtml Min. pembelian ${
                        Locales.moneyNoFraction(
                            voucherItem.min_belanja.toString()
                        )
                    }")
                } else {
                    setCustomeTextHTML("$bulletHtml Tanpa minimal pembelian")
                })
                // The cap fragment is built first and then embedded in the purchase-discount line.
                // A cap of zero or less gives the no-cap wording.
                val maksBelanja = if (voucherItem.max_diskon_belanja > 0) {
                    setCustomeTextHTML("$bulletHtml (Maks. ${
                        Locales.moneyNoFraction(
                            voucherItem.max_diskon_belanja.toString()
                        )
                    })")
                } else {
                    setCustomeTextHTML("$bulletHtml tanpa maksimal")
                }
                tvMaxBuy.setText(setCustomeTextHTML("$bulletHtml Disc. belanja ${voucherItem.discount_belanja}% $maksBelanja"))
                // The purchase-discount line is shown only when its percentage is above zero, so a
                // zero percentage hides it even though its text was already set.
                if (voucherItem.discount_belanja > 0) {
                    UIExtensions.visible(tvMaxBuy)
                } else {
                    UIExtensions.gone(tvMaxBuy)
                }

                // Same pattern as the purchase discount, applied to the shipping fields
                // max_diskon_ongkir and discount_ongkir.
                val maksOngkir = if (voucherItem.max_diskon_ongkir > 0) {
                    setCustomeTextHTML("$bulletHtml (Maks. ${
                        Locales.moneyNoFraction(
                            voucherItem.max_diskon_ongkir.toString()
                        )
                    })")
                } else {
                    setCustomeTextHTML("$bulletHtml tanpa maksimal")
                }
                tvMaxOngkir.setText(setCustomeTextHTML("$bulletHtml Disc. ongkir ${voucherItem.discount_ongkir}% $maksOngkir"))
                if (voucherItem.discount_ongkir > 0) {
                    UIExtensions.visible(tvMaxOngkir)
                } else {
                    UIExtensions.gone(tvMaxOngkir)
                }

                var paymentPromo = ""
                // Builds a label from the first payment method only. paymentString's result is
                // lowercased, its first letter is capitalised, and the number of remaining methods
                // is appended. For example, methods [3, 5, 7] give the first method's name
                // followed by "dan 2 lainnya". An empty list leaves the label empty.
                if (voucherItem.payment_method.isNotEmpty()) {
                    paymentPromo = paymentString(
                        voucherItem.payment_method[0],
                        apiHelper
                    ).lowercase()
                    if (paymentPromo.isNotEmpty()) paymentPromo = paymentPromo
                        .replaceFirstChar { it.uppercase() }
                    if (voucherItem.payment_method.count() > 1) paymentPromo = "$paymentPromo dan ${voucherItem.payment_method.count() - 1} lainnya"
                }
                // Shows the all-methods text when paymentCount equals the number of the voucher's
                // methods that are not 9. For example, with paymentCount 4, the methods [1, 2, 9,
                // 4, 5] filter down to four entries, so the all-methods text is shown. Otherwise
                // the label built above is shown.
                tvPembayaran.setText(if (paymentCount == voucherItem.payment_method
                        .filter { pt -> pt != 9 }.count())
                    setCustomeTextHTML("Untuk semua metode pembayaran")
                else setCustomeTextHTML("Untuk pembayaran $paymentPromo"))
                // The info icon and the top strip both open the detail flow with the same
                // arguments and do not change the selection.
                ivInfoPromo.setOnSafeClickListener {
                    val item = ReturnObj.itemVoucherNft(voucherItem, items[position].is_selected)
                    callback.onClickDetail(position, item, items)
                }
                lineTopView.setOnSafeClickListener {
                    val item = ReturnObj.itemVoucherNft(voucherItem, items[position].is_selected)
                    callback.onClickDetail(position, item, items)
                }
            }
        }
    }

    /**
     * viewType is ignored, so every row is inflated from the same layout. attachToParent is false
     * because the RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ComponentPromoFoodBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    /**
     * Selected look. The stroke colour is cleared and the width set to zero so only the background
     * tint shows, undoing the stroke that styleUseButton adds to a recycled button.
     */
    private fun styleCancelButton(mbApplyPromo: MaterialButton) {
        mbApplyPromo.setText("Batal")
        mbApplyPromo.setTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.p_50
            )
        )
        mbApplyPromo.setBackgroundTintList(
            ContextCompat.getColorStateList(
                context,
                R.color.b_0
            )
        )
        mbApplyPromo.setStrokeColor(null)
        mbApplyPromo.strokeWidth = 0
    }

    /**
     * Unselected look. The stroke uses the same colour as the tint, with a width taken from the
     * _2sdp dimension resource.
     */
    private fun styleUseButton(mbApplyPromo: MaterialButton) {
        mbApplyPromo.setText("Pakai")
        mbApplyPromo.setTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.b_0
            )
        )
        mbApplyPromo.setBackgroundTintList(
            ContextCompat.getColorStateList(
                context,
                R.color.s_75
            )
        )
        mbApplyPromo.setStrokeColor(
            ContextCompat.getColorStateList(
                context,
                R.color.s_75
            )
        )
        mbApplyPromo.setStrokeWidth(context.resources.getDimensionPixelSize(R.dimen._2sdp))
    }

    /**
     * Both methods receive the tapped position, the object built by ReturnObj.itemVoucherNft, and
     * the adapter's live items list.
     */
    interface Callback {
        fun onClickPromo(
            pos: Int,
            entity: DataVoucherFromNft,
            entityList: ArrayList<DataVoucherFromNft>
        )

        fun onClickDetail(
            pos: Int,
            entity: DataVoucherFromNft,
            entityList: ArrayList<DataVoucherFromNft>
        )
    }

    /**
     * Rebinds every current row as a content change only, without touching the stored selection
     * flags.
     */
    fun refreshRv() {
        notifyItemRangeChanged(0, items.size)
    }

    /**
     * Clears the selection on every voucher and rebinds, so all cards return to the unselected
     * styling.
     */
    fun default() {
        items.forEach { it.is_selected = false }
        notifyDataSetChanged()
    }
    
}
