/*
 * Shows promo items in a RecyclerView as cards, or a single placeholder row when the list is
 * empty. The item count and view type both depend on whether the list is empty, and that choice
 * decides which holder gets created and bound. Each card shows the promo's name, end date, maximum
 * discount, checked styling and a summary of payment methods. The summary relies on the paymentId
 * passed to insertData. Taps are sent to the Callback, and the checked flags are changed in place
 * by setAllUnchecked and setPromoUsing, each of which triggers a full refresh.
 */
package com.lorneto.courier.adapter.promo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.utils.paymentString
import com.lorneto.courier.databinding.ComponentCourierEmptyPromoBinding
import com.lorneto.courier.databinding.ComponentCourierPromoListBinding
import java.util.Locale

class CourierPromoAdapter(
    val context: Context,
    var data: List<DataRideListNftItem>,
    val apiHelper: ApiHelper,
    val callback: Callback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Wraps a single lambda in a Callback: tapping tvDetail calls it with true, and tapping the
     * card root calls it with false.
     */
    constructor(context: Context, data: List<DataRideListNftItem>, apiHelper: ApiHelper, onClick: (DataRideListNftItem, Boolean) -> Unit) :
        this(context, data, apiHelper, object : Callback {
            override fun onClickItemListener(view: View, promo: DataRideListNftItem) = onClick(promo, true)
            override fun onClickPromoListener(view: View, promo: DataRideListNftItem) = onClick(promo, false)
        })

    /**
     * Set only by insertData and read in bind. While it is 0, a card gets the all-methods label
     * only when every one of its payment_method entries equals 9.
     */
    private var paymentId: Int = 0

    companion object {
        const val EMPTY_ITEM = 0
        const val NORMAL_ITEM = 1
    }

    override fun getItemCount(): Int {
        // An empty list still reports one row, so the placeholder holder is shown instead of a
        // blank list.
        return if (this.data.isNotEmpty()) this.data.size else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (this.data.isNotEmpty()) NORMAL_ITEM else EMPTY_ITEM
    }

    fun getPromoSelected(): DataRideListNftItem? {
        // Returns the first checked item, or null when none is checked.
        return this.data.find { it.is_checked }
    }

    fun insertData(datas: List<DataRideListNftItem>, idPayment: Int) {
        // Both the old list and the new paymentId are replaced before the full refresh, so every
        // visible card is rebound with the new values.
        this.data = listOf()
        this.data = datas
        this.paymentId = idPayment
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PromoViewHolder -> {
                // Only reached when data is not empty, because view types are assigned per list
                // state and not per position.
                holder.bind(this.data[position])
            }

            is CourierPromoAdapter.PromoEmptyViewHolder -> {
                holder.bind()
            }

        }    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == NORMAL_ITEM) {
            val binding = ComponentCourierPromoListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            PromoViewHolder(binding)
        } else {
            val binding = ComponentCourierEmptyPromoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            PromoEmptyViewHolder(binding)
        }
    }

    inner class PromoEmptyViewHolder(val binding: ComponentCourierEmptyPromoBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(){

        }
    }

    inner class PromoViewHolder(val binding: ComponentCourierPromoListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DataRideListNftItem) {
            with(binding) {
                tvPromoName.text = data.token
                this.tvExpDate.text = "Berlaku hingga ${
                    FormatDateTime.format(
                        FormatDateTime.parse(data.end_period, "yyyy-MM-dd"),
                        "dd MMMM yyyy"
                    )
                }"
                // Visibility is reset because a recycled holder may have been hidden by an earlier
                // item without a maximum discount.
                tvMaxPromo.visibility = View.VISIBLE
                // Shows the maximum-discount text only when max_diskon_ongkir converts to a
                // positive Int, using 0 as the fallback. Otherwise the view is made invisible, so
                // it still takes up layout space.
                if (data.max_diskon_ongkir.toInt(0) > 0) tvMaxPromo.text =
                    "Diskon s.d ${
                        Locales.moneyNoFraction(
                            data.max_diskon_ongkir.toString()
                        )
                    }" else with(UIExtensions) { tvMaxPromo.invisible() }
                if (data.is_checked){
                    lytTop.background = ContextCompat.getDrawable(context, R.drawable.bg_border_enable_no_bottom_10dp)
                    lytBottom.background = ContextCompat.getDrawable(context, R.drawable.ic_ride_promo_enable_bottom)
                    view1.background = ContextCompat.getDrawable(context, R.drawable.bg_dashed_wild_sand_s75)
                }else{
                    lytTop.background = ContextCompat.getDrawable(context, R.drawable.bg_border_disable_no_bottom_10dp)
                    lytBottom.background = ContextCompat.getDrawable(context, R.drawable.ic_ride_promo_disable_bottom)
                    view1.background = ContextCompat.getDrawable(context, R.drawable.bg_dashed_wild_sand)
                }
                var payment = ""
                if (data.payment_method.isNotEmpty()){
                    // Compares paymentId with the number of payment_method entries other than 9.
                    // If they match, the fixed all-methods label is used instead of listing the
                    // methods.
                    if (paymentId == data.payment_method.filterNot { it == 9 }.size){
                        payment = "semua metode pembayaran"
                    }else{
                        // With more than three methods, indices 0 to 2 are named, each followed by
                        // ", ". Middle indices are skipped, and the last index adds the remaining
                        // count. For example, 5 methods give "A, B, C,  dan 2 lainnya". Two or
                        // three methods are joined with ", ", and a single method is named alone.
                        // Each name is lowercased and then its first letter is capitalised.
                        data.payment_method.forEachIndexed { i , item ->
                            val pay = item.toInt()
                            if (data.payment_method.size > 1){
                                if (data.payment_method.size > 3){
                                    if(data.payment_method.lastIndex == i){
                                        payment += " dan ${data.payment_method.size - 3} lainnya"
                                    }else{
                                        if (i == 0 || i == 1 || i == 2){
                                            payment += "${paymentString(pay, apiHelper).lowercase(
                                                Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }}"
                                            if (i != data.payment_method.size -1) payment += ", "
                                        }
                                    }
                                }else{
                                    payment += "${paymentString(pay, apiHelper).lowercase(
                                        Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }}"
                                    if (i != data.payment_method.size -1) payment += ", "
                                }
                            }else{
                                payment += "${paymentString(pay, apiHelper).lowercase(
                                    Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }}"
                            }
                        }
                    }
                }
                // The text goes through setCustomeTextHTML rather than being assigned directly.
                this.tvPembayaran.text = "Pembayaran: $payment".setCustomeTextHTML()
                // Detail taps and whole-card taps go to different Callback methods, so the caller
                // can tell which part of the card was tapped.
                this.tvDetail.setOnClickListener{
                    callback.onClickItemListener(it, data)
                }
                this.root.setOnClickListener {
                    callback.onClickPromoListener(it, data)
                }
            }
        }

    }

    fun setAllUnchecked(){
        // Flags are changed on the existing items, so any references the caller keeps to those
        // items see the change too.
        data.forEach { it.is_checked = false }
        notifyDataSetChanged()
    }

    fun setPromoUsing(promo: DataRideListNftItem, use: Boolean) {
        // Finds the first item with the same id_promo, and its flag is set to the opposite of use.
        // For example, use=true unchecks it and use=false checks it. Every item with a different
        // id_promo is then cleared.
        val index = data.find { it.id_promo == promo.id_promo }
        index?.is_checked = !use
        val others = data.filterNot { it.id_promo == promo.id_promo }
        others.forEach { it.is_checked = false }
        notifyDataSetChanged()
    }

    interface Callback {
        fun onClickItemListener(view: View, promo: DataRideListNftItem)
        fun onClickPromoListener(view: View, promo: DataRideListNftItem)
    }
}
