/*
 * Shows payment methods grouped under headings, and each heading row hosts its own nested
 * RidePaymentListAdapter. Points, balance, total and activation values are held here and handed to
 * every nested adapter when a row binds, so they should be set before the list is loaded or
 * refreshed. A selection made in a nested list comes back as a new entry list. That list replaces
 * its group inside this adapter's own list before the whole list goes up through Callback.
 */
package com.lorneto.ride.adapter.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.utils.toInt
import com.lorneto.ride.databinding.ComponentRideGroupPaymentBinding

class RideHeadPaymentListAdapter(val context: Context, val callback: Callback) :
    RecyclerView.Adapter<RideHeadPaymentListAdapter.ViewHolder>() {

    private val items: MutableList<PaymentListByGroup> = mutableListOf()
    private var itemsCopy: MutableList<PaymentListByGroup> = mutableListOf()
    /**
     * The three amounts are stored as strings and are only parsed, with toInt(0), when a row
     * binds.
     */
    private var lornetoPoint: String = "0"
    private var saldoPoint: String = "0"
    private var total: String = "0"
    private var userActivation = 0

    override fun getItemCount(): Int {
        return items.size
    }

    fun insertData(list: List<PaymentListByGroup>) {
        // Replaces the current groups with list and redraws all rows.
        if (list.isNotNull()) items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun insertDataCopy(list: List<PaymentListByGroup>) {
        if (list.isNotNull()) itemsCopy.clear()
        itemsCopy.addAll(list)
        notifyDataSetChanged()
    }

    fun setViucashActive() {
        // Unchecks every payment entry in every group and then redraws, so the nested lists
        // rebuild with nothing selected.
        items.forEach { item ->
            item.payment_list.forEach { itemList ->
                itemList.is_checked = false
            }
        }
        notifyDataSetChanged()
    }

    fun setPoinLorneto(poin: String, total: String) {
        // Both this method and setSaldoSC overwrite total, so the later call wins. Neither one
        // redraws, so new values reach the rows only on the next bind.
        this.total = total
        this.lornetoPoint = poin
    }

    fun setSaldoSC(poin: String, total: String) {
        this.total = total
        this.saldoPoint = poin
    }

    /**
     * Passed to each nested adapter as bindItem creates it.
     */
    fun setUserActivationSc(activation: Int) {
        this.userActivation = activation
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindItem(context, items[position], items, position, callback)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentRideGroupPaymentBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ComponentRideGroupPaymentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(
            context: Context,
            data: PaymentListByGroup,
            dataListGroup: MutableList<PaymentListByGroup>,
            position: Int,
            callback: Callback
        ) {
            binding.tvGroupType.text = data.group_name
            // Visibility follows the list only when total does not exceed lornetoPoint, or when the
            // group is not group_id 1. For example, total "50000", points "20000" and group_id 1
            // show the group, as a newly inflated row does. Both strings are read with toInt(0).
            if (this@RideHeadPaymentListAdapter.total.toInt(0) <= this@RideHeadPaymentListAdapter.lornetoPoint.toInt(0) || data.group_id != 1) {
                // With an empty payment_list, the heading text and the mdGroupType and mdGroup
                // views are all hidden.
                if (data.payment_list.isNotEmpty()) {
                    binding.tvGroupType.visible()
                    binding.mdGroupType.visible()
                    binding.mdGroup.visible()
                } else {
                    binding.tvGroupType.gone()
                    binding.mdGroupType.gone()
                    binding.mdGroup.gone()
                }
            } else {
                binding.tvGroupType.visible()
                binding.mdGroupType.visible()
                binding.mdGroup.visible()
            }
            // A new nested adapter is built on every bind, so its state is rebuilt from data each
            // time the row is recycled or redrawn.
            val rvAdapter = RidePaymentListAdapter(context, userActivation,
                object : RidePaymentListAdapter.Callback {
                    override fun onClickItemView(
                        view: View,
                        entity: CustomePaymentEntity,
                        entityList: List<CustomePaymentEntity>
                    ) {
                        // dataListGroup is this adapter's own items list. The group at the
                        // captured bind position is replaced in place before the whole list is
                        // passed up.
                        val data = PaymentListByGroup(data.group_id, data.group_name, entityList.toMutableList())
                        dataListGroup[position] = data
                        callback.onClickItemView(entity, dataListGroup)
                    }

                    override fun onClickPaylater(position: Int, item: CustomePaymentEntity) {
                        // Only the entry goes up, and the nested position is dropped.
                        callback.onClickPaylater(item)
                    }

                    override fun onClickTopUp(
                        view: View,
                        entity: CustomePaymentEntity,
                        entityList: List<CustomePaymentEntity>
                    ) {
                        val data = PaymentListByGroup(data.group_id, data.group_name, entityList.toMutableList())
                        dataListGroup[position] = data
                        callback.onClickTopUp(entity, dataListGroup)
                    }
                })
            binding.rvPaymentType.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            // The nested adapter gets the group's list as both its data and its copy, and then the
            // outer points, balance and total.
            rvAdapter.insertData(data.payment_list)
            rvAdapter.insertDataCopy(data.payment_list)
            rvAdapter.setPoinLorneto(this@RideHeadPaymentListAdapter.lornetoPoint,
                this@RideHeadPaymentListAdapter.total)
            rvAdapter.setSaldoSC(this@RideHeadPaymentListAdapter.saldoPoint,
                this@RideHeadPaymentListAdapter.total)
            binding.rvPaymentType.adapter = rvAdapter
        }
    }

    /**
     * Implemented by the owner. Both list-carrying methods pass the full group list after the
     * tapped group has been replaced in it.
     */
    interface Callback {
        fun onClickItemView(entity: CustomePaymentEntity, entityList: List<PaymentListByGroup>)
        fun onClickTopUp(entity: CustomePaymentEntity, entityList: List<PaymentListByGroup>)
        fun onClickPaylater(item: CustomePaymentEntity)
    }
}
