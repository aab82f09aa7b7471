/*
 * Lists instalment plans, one row per PlanPayment, showing how many times each plan recurs and its
 * monthly amount. insertData replaces the whole list and redraws it.
 */
package com.lorneto.ride.adapter.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.response.lorneto.cashout.PlanPayment
import com.selrizo.lorneto.core.utils.Locales
import com.lorneto.ride.databinding.ComponentRidePaymentTenorListBinding

class RidePaymentTenorListAdapter(val context: Context) :
    RecyclerView.Adapter<RidePaymentTenorListAdapter.ViewHolder>() {

    private val items: MutableList<PlanPayment> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    fun insertData(list: List<PlanPayment>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindItem(items[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentRidePaymentTenorListBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ComponentRidePaymentTenorListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: PlanPayment) {
            // The recurrence count goes into the fixed text unchanged, so 6 gives Cicilan 6X.
            binding.tvRecurrence.text = "Cicilan ${data.total_recurrence}X"
            // installment_amount is rounded to the nearest whole number, with halves going up,
            // before formatting. For example, 33333.5 becomes 33334 and is passed to
            // moneyNoFraction as a string.
            binding.tvAmount.text = "${Locales.moneyNoFraction(Math.round(data.installment_amount).toString())} per bulan"
        }
    }
}
