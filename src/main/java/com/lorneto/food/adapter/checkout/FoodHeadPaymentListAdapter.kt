/*
 * Shows payment methods grouped by group, one row per PaymentListByGroup, and each row holds its
 * own nested FoodPaymentListAdapter over that group's payment_list. The setters store points,
 * balance, total and the activation value, and each nested adapter receives them when its row
 * binds. They must therefore be set before the list is drawn, because the setters do not redraw. A
 * tap in a nested list rebuilds that group with the nested adapter's entity list, writes it back
 * into dataList at the row's position, and passes the item and the whole updated list to Callback.
 */
package com.lorneto.food.adapter.checkout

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
import com.lorneto.food.databinding.ComponentGroupPaymentBinding

class FoodHeadPaymentListAdapter(
    val context: Context,
    val callback: Callback,
) :
    RecyclerView.Adapter<FoodHeadPaymentListAdapter.ViewHolder>() {

    private val dataList: MutableList<PaymentListByGroup> = mutableListOf()
    private val dataListCopy: MutableList<PaymentListByGroup> = mutableListOf()
    /**
     * Kept as text and parsed with toInt only at bind time; total is overwritten by both
     * setPoinLorneto and setSaldoSC, so the last call wins.
     */
    private var poinLorneto: String = "0"
    private var saldoSc: String = "0"
    private var total: String = "0"

    /**
     * Given to each nested FoodPaymentListAdapter when it is built, so a change reaches rows only
     * on their next bind.
     */
    private var userActivation = 0

    override fun getItemCount(): Int = dataList.size

    /**
     * Receives taps from nested rows; the item and top-up methods also get the full group list
     * after the tapped group has been replaced in it.
     */
    interface Callback {
        fun onClickItemView(
            entity: CustomePaymentEntity,
            entityList: List<PaymentListByGroup>,
        )

        fun onClickTopUp(
            entity: CustomePaymentEntity,
            entityList: List<PaymentListByGroup>,
        )

        fun onClickPaylater(item: CustomePaymentEntity)
    }

    /**
     * Replaces the groups and redraws every row, which also rebuilds every nested adapter.
     */
    fun insertData(list: List<PaymentListByGroup>) {
        if (list.isNotNull()) {
            dataList.clear()
        }
        dataList.addAll(list)

        notifyDataSetChanged()
    }

    fun insertDataCopy(list: List<PaymentListByGroup>) {
        if (list.isNotNull()) {
            dataListCopy.clear()
        }
        dataListCopy.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Unchecks every payment item in every group; the redraw rebuilds the nested adapters from
     * these same items, so none shows as checked afterwards.
     */
    fun setViucashActive() {
        dataList.forEach {
            it.payment_list.forEach { item ->
                item.is_checked = false
            }
        }

        notifyDataSetChanged()

    }

    inner class ViewHolder(private val binding: ComponentGroupPaymentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(
            context: Context,
            data: PaymentListByGroup,
            dataListGroup: MutableList<PaymentListByGroup>,
            position: Int,
            callback: Callback,
        ) {
            binding.tvGroupType.text = data.group_name
            // The header of group 1 is left untouched while the total exceeds the points
            if (total.toInt(0) <= poinLorneto.toInt(0) || data.group_id != 1) {
                // Runs when points cover the total, or for any group other than 1. For example,
                // total 50000 and points 20000 skip this block for group 1 only. An empty
                // payment_list hides the header and both dividers.
                with(UIExtensions) {
                    if (data.payment_list.isNotEmpty()){
                        binding.tvGroupType.visible()
                        binding.mdGroupType.visible()
                        binding.mdGroup.visible()
                    }else{
                        binding.tvGroupType.gone()
                        binding.mdGroupType.gone()
                        binding.mdGroup.gone()
                    }
                }
            }
            // A new nested adapter is made on each bind, and its callbacks capture this bind's
            // data and position.
            val adapter = FoodPaymentListAdapter(context, userActivation, object : FoodPaymentListAdapter.Callback{
                override fun onClickItemView(entity: CustomePaymentEntity, entityList: MutableList<CustomePaymentEntity>) {
                    val groupList = PaymentListByGroup(
                        group_id = data.group_id,
                        group_name = data.group_name,
                        payment_list = entityList
                    )
                    // dataListGroup is this adapter's own dataList, so the stored group is
                    // replaced in place without a redraw.
                    dataListGroup[position] = groupList
                    callback.onClickItemView(entity, dataListGroup)
                }

                override fun onClickPaylater(
                    position: Int,
                    item: CustomePaymentEntity
                ) {
                    callback.onClickPaylater(item)
                }

                override fun onClickTopUp(entity: CustomePaymentEntity, entityList: MutableList<CustomePaymentEntity>) {
                    val groupList = PaymentListByGroup(
                        group_id = data.group_id,
                        group_name = data.group_name,
                        payment_list = entityList
                    )

                    dataListGroup[position] = groupList

                    callback.onClickTopUp(entity, dataListGroup)

                }
            })
            binding.apply {
                rvPaymentType.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter.insertData(data.payment_list)
                adapter.insertDataCopy(data.payment_list)
                // Points and balance are each passed with the same total, read from this adapter's
                // fields at bind time.
                adapter.setPoinLorneto(poinLorneto, total)
                adapter.setSaldoSC(saldoSc, total)
                rvPaymentType.adapter = adapter

            }

        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val data = dataList[position]
        viewHolder.bindItem(context, data, dataList, position, callback)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ComponentGroupPaymentBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        return ViewHolder(binding)
    }

    /**
     * Stores values only; rows already drawn keep the old ones until they bind again.
     */
    fun setPoinLorneto(poin: String, total: String) {
        this.total = total
        this.poinLorneto = poin
    }

    fun setSaldoSC(poin: String, total: String) {
        this.total = total
        this.saldoSc = poin
    }

    fun setUserActivationSc(activation: Int) {
        userActivation = activation
    }

}
