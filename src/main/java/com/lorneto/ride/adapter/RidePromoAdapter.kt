/*
 * Shows a list of promo vouchers in a RecyclerView, or a single placeholder row when the list is
 * empty. Each voucher row shows its token, expiry date, optional maximum shipping discount,
 * selected or unselected styling, and a short summary of its payment methods. Selection lives in
 * each item's is_checked flag: setPromoUsing and setAllUnchecked change these flags on the items
 * in place and then redraw. The disabled flag and paymentId are read during binding, so they only
 * take effect on rows bound after they change.
 */
package com.lorneto.ride.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.invisible
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.utils.paymentString
import com.lorneto.ride.R
import com.lorneto.ride.databinding.ComponentRideEmptyPromoBinding
import com.lorneto.ride.databinding.ComponentRidePromoListBinding

class RidePromoAdapter(
    val context: Context,
    var data: List<DataRideListNftItem>,
    val apiHelper: ApiHelper,
    val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, binding clears both click listeners. setIsDisable does not redraw, so rows
     * already on screen keep their old listeners until they are bound again.
     */
    private var disabled: Boolean = false

    /**
     * Set only through insertData and 0 until then. It is compared with the number of the item's
     * payment method entries other than 9, not matched against method IDs.
     */
    private var paymentId: Int = 0

    companion object {
        const val EMPTY_ITEM = 0
        const val NORMAL_ITEM = 1
    }

    inner class PromoViewHolder(val binding: ComponentRidePromoListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data : DataRideListNftItem){
            binding.tvPromoName.text = data.token
            // end_period is parsed as year-month-day and shown again as day-month-year.
            binding.tvExpDate.text = "Voucher hangus pada ${FormatDateTime.format(FormatDateTime.parse(data.end_period, "yyyy-MM-dd"), "dd-MM-yyyy")}"
            // The discount line is shown only when the value is positive; otherwise the view is
            // hidden with invisible().
            if(data.max_diskon_ongkir.toInt(0) > 0){
                binding.tvMaxPromo.text = "Potongan Ongkir s.d ${Locales.moneyNoFraction(data.max_diskon_ongkir.toString())}"
                binding.tvMaxPromo.visibility = View.VISIBLE
            }else{
                binding.tvMaxPromo.invisible()
            }
            // is_checked picks the enabled or disabled backgrounds for the top part, the bottom
            // part and the divider together.
            if (data.is_checked){
                binding.lytTop.background = ContextCompat.getDrawable(context, R.drawable.bg_border_enable_no_bottom_10dp)
                binding.lytBottom.background = ContextCompat.getDrawable(context, R.drawable.ic_ride_promo_enable_bottom)
                binding.view1.background = ContextCompat.getDrawable(context, R.drawable.bg_dashed_wild_sand_s75)
            }else{
                binding.lytTop.background = ContextCompat.getDrawable(context, R.drawable.bg_border_disable_no_bottom_10dp)
                binding.lytBottom.background = ContextCompat.getDrawable(context, R.drawable.ic_ride_promo_disable_bottom)
                binding.view1.background = ContextCompat.getDrawable(context, R.drawable.bg_dashed_wild_sand)
            }

            var method = ""
            // This holds the last index, so no comma is added after the final name.
            val paymentMethodSize = data.payment_method.size-1
            if(data.payment_method.isNotEmpty()){
                // Method 9 is not counted when checking for "all payment methods"
                if(paymentId == data.payment_method.filter { it != 9 }.size){
                    method = "semua metode pembayaran"
                }else{
                    // Each name is lowercased and its first letter capitalised. With more than
                    // three methods, indexes 0 to 2 each add a name and ", ", the middle ones are
                    // skipped, and the last index adds " dan N lainnya" with N = size - 3. For
                    // example, five methods give "A, B, C, " followed by " dan 2 lainnya". Two or
                    // three methods are joined with ", ", and a single method gives just its name.
                    data.payment_method.forEachIndexed { index, payment ->
                        if(data.payment_method.size > 1){
                            if(data.payment_method.size > 3){
                                if(data.payment_method.lastIndex == index){
                                    method += " dan ${data.payment_method.size - 3} lainnya"
                                }else if(index == 0 || index == 1 || index == 2){
                                    method += "${paymentString(payment, apiHelper).lowercase().replaceFirstChar { it.uppercase() }}"
                                    if(index != paymentMethodSize){
                                        method += ", "
                                    }
                                }
                            }else{
                                method += "${paymentString(payment, apiHelper).lowercase().replaceFirstChar { it.uppercase() }}"
                                if(index != paymentMethodSize){
                                    method += ", "
                                }
                            }
                        }else{
                            method += "${paymentString(payment, apiHelper).lowercase().replaceFirstChar { it.uppercase() }}"
                        }
                    }
                }
            }

            binding.tvPembayaran.text = setCustomeTextHTML("Pembayaran: ${method}")

            // Listeners are always set or cleared on every bind, because recycled holders would
            // otherwise keep a listener from an earlier item.
            if (disabled) {
                binding.tvDetail.setOnClickListener(null)
            } else {
                binding.tvDetail.setOnClickListener {
                    callback.onClickItemListener(it!!, data)
                }
            }

            if (disabled) {
                binding.root.setOnClickListener(null)
            } else {
                binding.root.setOnClickListener {
                    callback.onClickPromoListener(it!!, data)
                }
            }
        }
    }

    inner class PromoEmptyViewHolder(val binding: ComponentRideEmptyPromoBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The placeholder layout needs no data.
         */
        fun bind(){
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than NORMAL_ITEM gets the placeholder layout.
        return if (viewType == NORMAL_ITEM) {
            val binding = ComponentRidePromoListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PromoViewHolder(binding)
        } else {
            val binding = ComponentRideEmptyPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PromoEmptyViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // An empty list still reports one row, so the placeholder is shown.
        return if (data.isNotEmpty()) {
            data.size
        }else{
            1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list is empty, not on the position.
        return if (data.isNotEmpty()) {
            NORMAL_ITEM
        }else{
            EMPTY_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Normal holders are created only while the list is non-empty, so data[position] indexes
        // real items.
        if (holder is PromoViewHolder) {
            holder.bind(data[position])
        }else if (holder is PromoEmptyViewHolder){
            holder.bind()
        }
    }

    interface Callback {

        /**
         * Fired by the detail text of a voucher row.
         */
        fun onClickItemListener(
            view: View,
            promo: DataRideListNftItem
        )

        /**
         * Fired by a tap anywhere else on the voucher row.
         */
        fun onClickPromoListener(
            view: View,
            promo: DataRideListNftItem
        )

    }

    fun setIsDisable(disable: Boolean) {
        disabled = disable
    }

    /**
     * Flags are cleared on the existing items, and the whole list is redrawn.
     */
    fun setAllUnchecked() {
        data.forEach { promo ->
            promo.is_checked = false
        }
        notifyDataSetChanged()
    }

    /**
     * The list and paymentId are replaced together, so the payment summary is worked out against
     * the new value.
     */
    fun insertData(datas: List<DataRideListNftItem>, idPayment : Int) {
        data = emptyList()
        data = datas
        paymentId = idPayment
        notifyDataSetChanged()
    }

    fun getPromoSelected(): DataRideListNftItem? {
        // Returns the first checked item, or null if none is checked.
        return data.find { it.is_checked }
    }

    fun setPromoUsing(promo: DataRideListNftItem, use: Boolean) {
        // The first item with the same id_promo gets is_checked = !use. use = true unchecks it and
        // use = false checks it; every item with a different id_promo is cleared.
        data.find {
            it.id_promo == promo.id_promo
        }?.is_checked = !use

        data.filter {
            it.id_promo != promo.id_promo
        }.forEach {
            it.is_checked = false
        }
        notifyDataSetChanged()
    }
}
