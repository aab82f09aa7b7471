/*
 * Lists payment methods grouped by PaymentListByGroup, and each group row holds its own nested
 * CourierPaymentAdapter for the methods in that group. The outer adapter keeps the values the
 * screen sets (poinLorneto, saldoSc, total, userActivationSc) and hands them to every nested
 * adapter when a group row is bound. A click inside a nested list rebuilds that group from the
 * nested list's entries, writes it back into dataList at the group's position and reports the
 * whole grouped list upward through Callback. The setters for balances, total and activation
 * status don't redraw, so new rows see them only after a later insertData or notify.
 */
package com.lorneto.courier.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.utils.toInt
import com.lorneto.courier.databinding.ComponentCourierGroupPaymentBinding

class CourierHeadPaymentAdapter(
    val context: Context,
    val callback: Callback
) : RecyclerView.Adapter<CourierHeadPaymentAdapter.ViewHolder>() {

    private var dataList = mutableListOf<PaymentListByGroup>()
    private var dataListCopy = mutableListOf<PaymentListByGroup>()

    /**
     * Balances and total are kept as strings and converted with toInt(0) only when a group row is
     * bound.
     */
    private var poinLorneto = "0"
    private var saldoSc = "0"
    private var total = "0"
    private var userActivationSc: Int = 0

    interface Callback {
        fun onClickItemView(entity: CustomePaymentEntity, entityList: MutableList<PaymentListByGroup>)
        fun onClickTopUp(entity: CustomePaymentEntity, entityList: MutableList<PaymentListByGroup>)
        fun onClickPaylater(item: CustomePaymentEntity)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Replaces the rows and redraws every group, which also rebuilds each group's nested adapter.
     */
    fun insertData(data: MutableList<PaymentListByGroup>) {
        if(data.isNotNull()) dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    fun insertDataCopy(data: MutableList<PaymentListByGroup>) {
        if(data.isNotNull()) dataListCopy.clear()
        dataListCopy.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Clears is_checked on every payment in every group, then redraws so the nested lists are
     * rebound from the cleared entries.
     */
    fun setViucashActive() {
        for(item in dataList) {
            for (payment in item.payment_list) {
                payment.is_checked = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * This method and setSaldoSC both overwrite the shared total, so whichever is called last
     * decides the value.
     */
    fun setPoinLorneto(viucash: String, total: String) {
        this.total = total
        this.poinLorneto = viucash
    }

    fun setSaldoSC(saldosc: String, total: String) {
        this.total = total
        this.saldoSc = saldosc
    }

    fun setUserActivationSc(status: Int) {
        userActivationSc = status
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Passes dataList itself, so the nested callbacks below write their rebuilt group straight
        // into this adapter's list.
        viewHolder.bindItem(context, dataList[position], dataList, position, callback)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflater = ComponentCourierGroupPaymentBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(inflater)
    }

    inner class ViewHolder(private val binding: ComponentCourierGroupPaymentBinding): RecyclerView.ViewHolder(binding.root) {

        fun bindItem(context: Context, item: PaymentListByGroup, data: MutableList<PaymentListByGroup>, position: Int, callback: Callback){

            binding.tvGroupType.text = item.group_name

            // Group 1 rows only get their header visibility set when total is no more than
            // poinLorneto; otherwise the views keep their current state.
            if(total.toInt(0) <= poinLorneto.toInt(0) || item.group_id != 1) {
                with(UIExtensions) {
                    if (item.payment_list.isNotEmpty()) {
                        binding.tvGroupType.visible()
                        binding.mdGroupType.visible()
                        binding.mdGroup.visible()
                    } else {
                        binding.tvGroupType.gone()
                        binding.mdGroupType.gone()
                        binding.mdGroup.gone()
                    }
                }
            }

            //PAYMENT ITEM LIST ADAPTER
            val adapter = CourierPaymentAdapter(
                context,
                userActivationSc,
                object: CourierPaymentAdapter.Callback{
                    override fun onClickItemView(entity: CustomePaymentEntity, entityList: List<CustomePaymentEntity>) {
                        // Replaces the group at this row's position with one built from the nested
                        // adapter's entityList. The list sent upward therefore carries the nested
                        // entries' current state.
                        val dataItems = PaymentListByGroup(item.group_id, item.group_name, entityList.toMutableList())
                        data[position] = dataItems

                        callback.onClickItemView(entity, data)
                    }

                    override fun onClickTopUp(entity: CustomePaymentEntity, entityList: List<CustomePaymentEntity>) {
                        val dataItems = PaymentListByGroup(item.group_id, item.group_name, entityList.toMutableList())
                        data[position] = dataItems
                        callback.onClickTopUp(entity, data)
                    }

                    // The nested position is dropped and only the tapped entity goes upward.
                    override fun onClickPaylater(position: Int, item: CustomePaymentEntity) {
                        callback.onClickPaylater(item)
                    }

                }
            )

            binding.rvPaymentType.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                // The same payment_list goes into both the nested list and its copy. Balances and
                // total are set before the adapter is attached, so its first bind already sees
                // them.
                adapter.insertData(item.payment_list)
                adapter.insertDataCopy(item.payment_list)
                adapter.setPoinLorneto(poinLorneto, total)
                adapter.setSaldoSC(saldoSc, total)

                this.adapter = adapter
            }
        }
    }

}
