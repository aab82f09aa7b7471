/*
 * Shows payment methods under group headers, and each group row holds a nested
 * ShopPaymentListAdapter for that group's methods. The total, point balances and activation status
 * are held here through setters and passed to each nested adapter when its group row binds. The
 * setters do not redraw, so new values appear only after the next bind. When a nested list reports
 * a selection or top-up, this adapter swaps in a rebuilt group at that row and sends every group
 * up to Callback.
 */
package com.lorneto.shop.adapter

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
import com.lorneto.shop.databinding.ComponentShopGroupPaymentBinding

class ShopHeadPaymentListAdapter(
    val context: Context,
    val callback: Callback
) : RecyclerView.Adapter<ShopHeadPaymentListAdapter.ViewHolder>() {
    interface Callback {
        fun onClickPaylater(item: CustomePaymentEntity)
        fun onClickItemView(entity: CustomePaymentEntity, entityList: List<PaymentListByGroup>)
        fun onClickTopUp(entity: CustomePaymentEntity, entityList: List<PaymentListByGroup>)
    }
    private var paymentGroups: MutableList<PaymentListByGroup> = mutableListOf()
    private var paymentGroupsCopy: MutableList<PaymentListByGroup> = mutableListOf()
    /**
     * Amounts are kept as strings and turned into numbers with toInt(0) only at bind time.
     */
    private var totalAmount: String = "0"
    private var lornetoPoin: String = "0"
    private var saldoScPoin: String = "0"
    private var activationStatus : Int = 0

    fun insertData(list: List<PaymentListByGroup>){
        if(list.isNotNull()){
            paymentGroups.clear()
        }
        paymentGroups.addAll(list)
        notifyDataSetChanged()
    }

    fun insertDataCopy(list: List<PaymentListByGroup>){
        if(list.isNotNull()){
            paymentGroupsCopy.clear()
        }
        paymentGroupsCopy.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * This setter and setSaldoSC both overwrite totalAmount, so the later call decides the total.
     */
    fun setPoinLorneto(poin: String, total: String){
        totalAmount = total
        lornetoPoin = poin
    }

    fun setSaldoSC(poin: String, total: String){
        totalAmount = total
        saldoScPoin = poin
    }

    /**
     * Unchecks every method in every group and then redraws all groups.
     */
    fun setViucashActive(){
        for(i in paymentGroups){
            for(entity in i.payment_list){
                entity.is_checked = false
            }
        }
        notifyDataSetChanged()
    }

    fun setUserActivationSc(activation: Int){
        activationStatus = activation
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ComponentShopGroupPaymentBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false)
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val data = paymentGroups[position]
        viewHolder.bindItem(context,data, paymentGroups, position, callback)
    }

    override fun getItemCount(): Int = paymentGroups.size

    inner class ViewHolder(private val binding: ComponentShopGroupPaymentBinding): RecyclerView.ViewHolder(binding.root){
        fun bindItem(
            context: Context,
            data: PaymentListByGroup,
            dataListGroup: MutableList<PaymentListByGroup>,
            position: Int,
            callback: Callback
        ){
            binding.tvGroupType.text = data.group_name
            // Group 1 keeps its current header visibility while the total exceeds the points
            if (totalAmount.toInt(0) > lornetoPoin.toInt(0) && data.group_id == 1){

            }else{
                // For example, a total of "50000" with lornetoPoin "20000" on group 1 skips this
                // branch. Every other group is shown only when it has methods and is hidden when
                // its list is empty.
                if(data.payment_list.isNotEmpty()){
                    with(UIExtensions) {
                        binding.tvGroupType.visible()
                        binding.mdGroupType.visible()
                        binding.mdGroup.visible()
                    }
                }else{
                    with(UIExtensions) {
                        binding.tvGroupType.gone()
                        binding.mdGroupType.gone()
                        binding.mdGroup.gone()
                    }
                }
            }

            // A nested adapter is built on each bind, and its callbacks capture this group's data
            // and position.
            val subAdapter = ShopPaymentListAdapter(context,activationStatus, object : ShopPaymentListAdapter.Callback {
                override fun onClickItemView(
                    entity: CustomePaymentEntity,
                    entityList: List<CustomePaymentEntity>
                ) {
                    // dataListGroup is paymentGroups itself, so the rebuilt group, with the same
                    // id and name and the nested list's current entities, replaces this row's
                    // group in the adapter's own list before all groups are passed up.
                    val newList = PaymentListByGroup(data.group_id, data.group_name, entityList.toMutableList())
                    dataListGroup[position] = newList

                    callback.onClickItemView(entity, dataListGroup)
                }

                // The nested position is dropped, and only the item goes up.
                override fun onClickPaylater(position: Int, item: CustomePaymentEntity) {
                    callback.onClickPaylater(item)
                }

                override fun onClickTopUp(
                    entity: CustomePaymentEntity,
                    entityList: List<CustomePaymentEntity>
                ) {
                    val newList = PaymentListByGroup(data.group_id, data.group_name, entityList.toMutableList())
                    dataListGroup[position] = newList

                    callback.onClickTopUp(entity, dataListGroup)
                }
            })
            binding.rvPaymentType.layoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false)
            // Data and settings are fed in before the adapter is attached, so the nested list
            // first draws with the current points, total and activation status.
            subAdapter.insertData(data.payment_list)
            subAdapter.insertDataCopy(data.payment_list)
            subAdapter.setPoinLorneto(lornetoPoin, totalAmount)
            subAdapter.setSaldoSC(saldoScPoin, totalAmount)
            binding.rvPaymentType.adapter = subAdapter
        }
    }

}
