/*
 * Lists installment plans, one row per PlanPayment showing the number of instalments and the
 * monthly amount. insertData swaps the whole list and redraws.
 */
package com.lorneto.food.adapter.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.response.lorneto.cashout.PlanPayment
import com.selrizo.lorneto.core.utils.Locales
import com.lorneto.food.databinding.ComponentFoodPaymentTenorListBinding

class FoodPaymentTenorListAdapter(val context: Context) :
    RecyclerView.Adapter<FoodPaymentTenorListAdapter.ViewHolder>() {

    private val dataList: MutableList<PlanPayment> = mutableListOf()

    override fun getItemCount(): Int =
        dataList.size

    /**
     * Clears first, so passing an empty list empties the view.
     */
    fun insertData(list: List<PlanPayment>) {
        dataList.clear()
        dataList.addAll(list)

        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ComponentFoodPaymentTenorListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(
            data: PlanPayment
        ) {
            // total_recurrence is joined into the label as is, so a plan of 3 reads Cicilan 3X.
            binding.tvRecurrence.text = "Cicilan "+data.total_recurrence+"X"
            // The amount is rounded to a whole number before formatting, so 33333.6 becomes 33334.
            // It is then formatted by Locales.moneyNoFraction and followed by per bulan.
            binding.tvAmount.text = "${Locales.moneyNoFraction(Math.round(data.installment_amount).toString())} per bulan"

        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val data = dataList[position]
        viewHolder.bindItem(data)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ComponentFoodPaymentTenorListBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        return ViewHolder(binding)
    }


}
