/*
 * Shows a list of promo entries in a RecyclerView. Each row shows a code, the minimum purchase,
 * the purchase and shipping discount lines, the eligible payment methods and an apply/cancel
 * button. Only items supplies the rows. searchItems is never drawn; its emptiness only picks a
 * styling branch. Tapping apply toggles that entry's is_checked and clears every other entry in
 * items, so at most one is checked after a tap. The list is then redrawn and the Callback is told.
 * paymentCount from the latest load is shared by all rows when deciding whether a promo covers
 * every payment method.
 */
package com.lorneto.shop.adapter.promo

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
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
import java.util.Locale

/**
 * context resolves drawables, colors and dimensions for every row, and apiHelper is handed to
 * paymentString when naming a promo's first payment method.
 */
class PromoVideosAdapter(
    val context: Context,
    val apiHelper: ApiHelper,
    val callback: Callback
) : RecyclerView.Adapter<PromoVideosAdapter.ViewHolder>() {

    /**
     * onClickItemView gets the value returned by ReturnObj.itemNft with the post-toggle flag, plus
     * the adapter's own live items list. onClickDetail fires from the info icon or the top panel.
     */
    interface Callback {
        fun onClickItemView(position: Int, entity: DataListNftItem, entityList: MutableList<DataListNftItem>)
        fun onClickDetail(position: Int, entity: DataListNftItem)
    }

    /**
     * Backs getItemCount and onBindViewHolder; it is public and mutable, so outside changes show
     * only after a notify call.
     */
    var items = mutableListOf<DataListNftItem>()
    /**
     * Compared with the number of a promo's payment methods other than 9 to decide whether to show
     * the all-methods text.
     */
    var paymentCount = 0
    /**
     * HTML bullet entity, rendered through setCustomeTextHTML, that prefixes each condition line.
     */
    private var bullet = "&#8226;"
    var selectedPosition: Int = RecyclerView.NO_POSITION
    /**
     * Only checked for emptiness inside bindItem when the list has at most one row; its entries
     * are never bound.
     */
    private var searchItems = mutableListOf<DataListNftItem>()

    /**
     * When the isNotNull check passes, the old rows are cleared before appending, so loading 2
     * entries over 3 leaves 2 rows. The payment count is replaced on every call.
     */
    fun addMainData(list: List<DataListNftItem>,countPayment: Int) {
        if (list.isNotNull()) items.clear()
        paymentCount= countPayment
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Refills searchItems and updates paymentCount, then rebinds the first items.size rows. The
     * rows still come from items, so the visible effect is the new payment count and branch
     * choice.
     */
    fun addSearchData(list: List<DataListNftItem>,countPayment: Int) {
        if (list.isNotNull()) searchItems.clear()
        paymentCount= countPayment
        searchItems.addAll(list)
        notifyItemRangeChanged(0, items.size)
    }


    /**
     * Empties both lists, so itemCount becomes 0 and no rows are drawn.
     */
    fun clearData() {
        items.clear()
        searchItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Inner so that binding can read and toggle items, and use context, apiHelper, searchItems,
     * itemCount and the style helpers.
     */
    inner class ViewHolder(val binding: ComponentPromoFoodBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindItem(data: DataListNftItem, position: Int, selectedPosition: Int, callback: Callback) {
            logError(this,"NFT checked = ${data.is_checked} -- ${data.code}")
            // A checked entry gets the "Batal" button, the bordered panel and the enabled icon;
            // otherwise the unselected set is used.
            if (data.is_checked) {
                styleSelectedButton(binding.mbApplyPromo)
                binding.lineTopView.background = ContextCompat.getDrawable(context, R.drawable.panel_border_top_left_right_round_s75_10dp)
                binding.imageView3.background = ContextCompat.getDrawable(context, R.drawable.ic_enable_promo_code)
            } else {
                styleUnselectedButton(binding.mbApplyPromo)
                binding.lineTopView.background = ContextCompat.getDrawable(context, R.drawable.panel_top_left_right_round_b0_10dp)
                binding.imageView3.background = ContextCompat.getDrawable(context, R.drawable.ic_disable_promo_code)
            }
            // The listener captures the position from this bind; the full redraw below rebinds
            // every row, so each listener gets its current position again.
            binding.mbApplyPromo.setOnClickListener {
                // Update the is_checked status based on the selected item
                items.forEachIndexed { index, item ->
                    if (index == position) {
                        item.is_checked = !item.is_checked // Toggle the current item
                    } else {
                        item.is_checked = false // Set other items to false
                    }
                }
                // A full redraw is needed because the previously checked row, wherever it is, must
                // switch back to the unselected style.
                notifyDataSetChanged()
                logError(this,"NFT checked1 ${items[position].is_checked}")
                // items[position].is_checked is read after the toggle, so the callback gets the
                // new state; tapping a checked promo reports false.
                callback.onClickItemView(position, ReturnObj.itemNft(data,items[position].is_checked),items)
            }

            (binding.tvTitlePromo).text = data.code
            // A positive minimum is shown as money without fractional digits; zero or less shows
            // the no-minimum text.
            binding.tvMinBuy.text = if (data.min_belanja > 0) {
                setCustomeTextHTML("$bullet Min. pembelian ${Locales.moneyNoFraction(data.min_belanja.toString())}")
            } else {
                setCustomeTextHTML("$bullet Tanpa minimal pembelian")
            }

            // This cap text carries its own bullet and is embedded in the discount line below, so
            // that line holds two bullets.
            val maxOfBelanjaText = if (data.max_diskon_belanja > 0) {
                setCustomeTextHTML("$bullet (Maks. ${Locales.moneyNoFraction(data.max_diskon_belanja.toString())})")
            } else {
                setCustomeTextHTML("$bullet tanpa maksimal")
            }

            binding.tvMaxBuy.text = setCustomeTextHTML("$bullet Disc. belanja ${data.discount_belanja}% ${maxOfBelanjaText}")
            // The text is always set, but the line is hidden when the purchase discount is zero or
            // below.
            if (data.discount_belanja > 0){
                binding.tvMaxBuy.visible()
            } else {
                binding.tvMaxBuy.gone()
            }

            val maxOfOngkirText = if (data.max_diskon_ongkir > 0) {
                setCustomeTextHTML("$bullet (Maks. ${Locales.moneyNoFraction(data.max_diskon_ongkir.toString())})")
            } else {
                setCustomeTextHTML("$bullet tanpa maksimal")
            }

            binding.tvMaxOngkir.text = setCustomeTextHTML("$bullet Disc. ongkir ${data.discount_ongkir}% ${maxOfOngkirText}")
            if (data.discount_ongkir > 0){
                binding.tvMaxOngkir.visible()
            } else {
                binding.tvMaxOngkir.gone()
            }

            // Only the first method is named. Its name is lowercased and then its first letter is
            // uppercased, and any extra count follows. For methods [3, 5, 7] this gives the first
            // name plus " dan 2 lainnya". An empty list gives an empty string.
            val listPayment = if (data.payment_method.isNotEmpty()) {
                val listPaymentName = paymentString(data.payment_method[0], apiHelper).lowercase()
                val namePayment = "${listPaymentName.replaceFirstChar { it.uppercase(Locale.ROOT) }}${if (data.payment_method.size > 1) " dan ${data.payment_method.size - 1} lainnya" else ""}"

                namePayment
            } else {
                ""
            }

            // Payment method 9 is not counted against the total number of payment methods
            binding.tvPembayaran.text = if (paymentCount == data.payment_method.filter { it != 9 }.size) {
                // Example: paymentCount 4 with methods [1, 2, 9, 3, 4] filters to 4, so this text
                // is shown. An empty method list also matches when paymentCount is 0.
                setCustomeTextHTML("Untuk semua metode pembayaran")
            } else {
                setCustomeTextHTML("Untuk pembayaran $listPayment")
            }

            // The info icon and the top panel both open the detail with the entry's current flag,
            // and neither changes the selection.
            binding.ivInfoPromo.setOnSafeClickListener {
                callback.onClickDetail(position, ReturnObj.itemNft(data,data.is_checked))
            }
            binding.lineTopView.setOnSafeClickListener {
                callback.onClickDetail(position, ReturnObj.itemNft(data,data.is_checked))
            }

            // Each branch applies the same selected or unselected styling as the start of this
            // method, so the final look depends only on is_checked.
            if (itemCount > 1) {
                if (data.is_checked) {
                    styleSelectedButton(binding.mbApplyPromo)
                    binding.lineTopView.background = ContextCompat.getDrawable(context, R.drawable.panel_border_top_left_right_round_s75_10dp)
                    binding.imageView3.background = ContextCompat.getDrawable(context, R.drawable.ic_enable_promo_code)
                } else {
                    styleUnselectedButton(binding.mbApplyPromo)
                    binding.lineTopView.background = ContextCompat.getDrawable(context, R.drawable.panel_top_left_right_round_b0_10dp)
                    binding.imageView3.background = ContextCompat.getDrawable(context, R.drawable.ic_disable_promo_code)
                }
            } else {
                if (searchItems.isNotEmpty()) {
                    if (data.is_checked) {
                        styleSelectedButton(binding.mbApplyPromo)
                        binding.lineTopView.background = ContextCompat.getDrawable(context, R.drawable.panel_border_top_left_right_round_s75_10dp)
                        binding.imageView3.background = ContextCompat.getDrawable(context, R.drawable.ic_enable_promo_code)
                    } else {
                        styleUnselectedButton(binding.mbApplyPromo)
                        binding.lineTopView.background = ContextCompat.getDrawable(context, R.drawable.panel_top_left_right_round_b0_10dp)
                        binding.imageView3.background = ContextCompat.getDrawable(context, R.drawable.ic_disable_promo_code)
                    }
                } else {
                    if (data.is_checked) {
                        styleSelectedButton(binding.mbApplyPromo)
                        binding.lineTopView.background = ContextCompat.getDrawable(context, R.drawable.panel_border_top_left_right_round_s75_10dp)
                        binding.imageView3.background = ContextCompat.getDrawable(context, R.drawable.ic_enable_promo_code)
                    } else {
                        styleUnselectedButton(binding.mbApplyPromo)
                        binding.lineTopView.background = ContextCompat.getDrawable(context, R.drawable.panel_top_left_right_round_b0_10dp)
                        binding.imageView3.background = ContextCompat.getDrawable(context, R.drawable.ic_disable_promo_code)
                    }
                }
            }
        }
    }

    /**
     * Inflated with the parent for layout parameters but not attached; RecyclerView attaches it.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentPromoFoodBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The selectedPosition field is passed on each bind; the row itself takes the entry from items
     * at that position.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) = viewHolder.bindItem(items[position], position, selectedPosition, callback)

    // Helper function to style the "Selected" state
    private fun styleSelectedButton(mbApplyPromo: MaterialButton) {
        // The selected state shows the cancel label on a b_0 tint with the stroke removed.
        mbApplyPromo.text = "Batal"
        mbApplyPromo.setTextColor(ContextCompat.getColorStateList(context, R.color.p_50))
        mbApplyPromo.backgroundTintList = ContextCompat.getColorStateList(context, R.color.b_0)
        mbApplyPromo.setStrokeColor(null) // remove stroke
        mbApplyPromo.setStrokeWidth(0)
    }

    // Helper function to style the "Unselected" state
    private fun styleUnselectedButton(mbApplyPromo: MaterialButton) {
        // The unselected state shows the apply label, filled and stroked in s_75 with a stroke
        // width of 2sdp.
        mbApplyPromo.text = "Pakai"
        mbApplyPromo.setTextColor(ContextCompat.getColorStateList(context, R.color.b_0))
        mbApplyPromo.backgroundTintList = ContextCompat.getColorStateList(context, R.color.s_75)
        mbApplyPromo.setStrokeColor(ContextCompat.getColorStateList(context, R.color.s_75))
        mbApplyPromo.setStrokeWidth(context.resources.getDimensionPixelSize(R.dimen._2sdp))
    }
}
