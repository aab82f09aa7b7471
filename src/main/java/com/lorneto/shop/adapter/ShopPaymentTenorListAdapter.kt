/*
 * Lists installment plans as rows showing the number of installments and the monthly amount.
 * insertData replaces the whole list and redraws it, and each holder formats one PlanPayment in
 * bindItem.
 */
package com.lorneto.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.response.lorneto.cashout.PlanPayment
import com.selrizo.lorneto.core.utils.Locales
import com.lorneto.shop.databinding.ComponentShopPaymentTenorListBinding

class ShopPaymentTenorListAdapter(
    val context: Context
) : RecyclerView.Adapter<ShopPaymentTenorListAdapter.ViewHolder>() {

    private val items = mutableListOf<PlanPayment>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This replaces the rows rather than appending to them; an empty list leaves the adapter with
     * no rows, since there is no empty-state view.
     */
    fun insertData(list: List<PlanPayment>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ComponentShopPaymentTenorListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: PlanPayment) {
            with(binding) {
                tvRecurrence.text = "Cicilan ${data.total_recurrence}X"
                // installment_amount is rounded to a whole number before money formatting, so
                // 150000.6 becomes 150001 and 150000.4 becomes 150000.
                tvAmount.text = "${Locales.moneyNoFraction(Math.round(data.installment_amount).toString())} per bulan"
            }
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindItem(items[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentShopPaymentTenorListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }
}
