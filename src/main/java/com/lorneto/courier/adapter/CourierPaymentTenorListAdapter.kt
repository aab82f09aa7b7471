/*
 * Lists the installment plans for a courier payment, one row per plan, showing the number of
 * installments and the monthly amount. insertData swaps in a whole new list and refreshes
 * everything. Each row is filled in by its holder's bindItem.
 */
package com.lorneto.courier.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.response.lorneto.cashout.PlanPayment
import com.selrizo.lorneto.core.utils.Locales
import com.lorneto.courier.databinding.ComponentCourierPaymentTenorListBinding

class CourierPaymentTenorListAdapter(
    val context: Context
) : RecyclerView.Adapter<CourierPaymentTenorListAdapter.ViewHolder>() {

    private var items: MutableList<PlanPayment> = mutableListOf()

    override fun getItemCount(): Int = items.size

    /**
     * The old plans are always cleared, so an empty list empties the view.
     */
    fun insertData(list: List<PlanPayment>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val data = items[position]
        viewHolder.bindItem(data)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): ViewHolder {
        val binding: ComponentCourierPaymentTenorListBinding =
            ComponentCourierPaymentTenorListBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ComponentCourierPaymentTenorListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(data: PlanPayment) {
            // The row label puts the plan's total_recurrence into a fixed template, so a value of
            // 6 reads "Cicilan 6X".
            val res = "Cicilan ${data.total_recurrence}X"
            binding.tvRecurrence.text = res
            // The amount is rounded to the nearest whole unit before formatting; for example
            // 12500.6 is passed to moneyNoFraction as "12501", and " per bulan" is added after it.
            binding.tvAmount.text =
                "${Locales.moneyNoFraction(Math.round(data.installment_amount).toString())} per bulan"
        }
    }

}
