package com.lorneto.history.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.local.entity.HeadOrderActive
import com.selrizo.lorneto.core.data.response.lorneto.PesananAktifItem
import com.selrizo.lorneto.core.databinding.ComponentListEmpty2Binding
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.utils.STATE_ORDER
import com.lorneto.history.databinding.ComponentHeadOrderActiveBinding

/**
 * Outer list of active order groups. Each row hosts its own nested OrderActiveAdapter.
 */
class OrderHeadActiveAdapter(val context: Activity, val apiHelper: ApiHelper, val callback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onPage = false
    private var items: MutableList<HeadOrderActive> = mutableListOf()

    /**
     * An empty list still reports one row so the empty-state placeholder is drawn.
     */
    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) items.size else 1
    }

    /**
     * The view type depends on whether the whole list is empty, not on the position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.isNotEmpty()) NORMAL_ITEM else EMPTY_ITEM
    }

    /**
     * Replaces the current contents and redraws everything, so a new list never appends to the old
     * one.
     */
    fun insertData(list: List<HeadOrderActive>) {
        if (list.isNotNull()) {
            items.clear()
        }
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun isRefresh() {
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder.itemViewType == NORMAL_ITEM) {
            val item = this.items[position]
            if (viewHolder is ViewHolder) {
                val binding = viewHolder.binding

                // Both branches set visibility because recycled holders may still carry the state
                // from an earlier bind.
                if (item.state_order == STATE_ORDER().ON_WAITING_PAYMENT) {
                    binding.tvTitle.gone()
                    binding.tvSubtitle.gone()
                } else {
                    binding.tvTitle.visible()
                    binding.tvSubtitle.visible()
                }

                // Every bind builds a new layout manager and child adapter with the current onPage
                // value. That is why setIsOnpgae only needs a full redraw to reach the nested
                // lists.
                binding.rvSuborderActive.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // Every child event is forwarded unchanged to this adapter's callback.
                val adapter = OrderActiveAdapter(context, onPage, apiHelper, object : OrderActiveAdapter.Callback {
                    override fun onClickCall(position: Int, entity: PesananAktifItem) {
                        callback.onClickCall(position, entity)
                    }

                    override fun onClickChat(view: View, entity: PesananAktifItem) {
                        callback.onClickChat(view, entity)
                    }

                    override fun onClickItemView(view: View, entity: PesananAktifItem) {
                        callback.onClickItemView(view, entity)
                    }

                    override fun onClickOptionPayment(pos: Int, entity: PesananAktifItem) {
                        callback.onClickOptionPayment(pos, entity)
                    }

                    override fun onClickRetryPayment(pos: Int, entity: PesananAktifItem) {
                        callback.onClickRetryPayment(pos, entity)
                    }

                    override fun onClickWaitingPayment(position: Int, entity: PesananAktifItem, imageMerchant: String) {
                        callback.onClickWaitingPayment(position, entity, imageMerchant)
                    }

                })
                adapter.insertData(item.pesanan_aktif)
                binding.rvSuborderActive.adapter = adapter
            }
        } else if (viewHolder is ViewHolderEmpty) {
            val binding = viewHolder.binding
            binding.ivListEmpty.setImageResource(R.drawable.ic_empty_active_order)
            binding.tvListTitleEmpty.text = context.resources.getString(com.lorneto.history.R.string.app_label_title_active_order)
            binding.tvListSubtitleEmpty.text = context.resources.getString(com.lorneto.history.R.string.app_label_subtitle_active_order)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than NORMAL_ITEM gets the empty-state layout.
        if (viewType == NORMAL_ITEM) {
            val binding = ComponentHeadOrderActiveBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return ViewHolder(binding)
        }
        val binding = ComponentListEmpty2Binding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolderEmpty(binding)
    }

    inner class ViewHolder(val binding: ComponentHeadOrderActiveBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ViewHolderEmpty(val binding: ComponentListEmpty2Binding) : RecyclerView.ViewHolder(binding.root)

    fun setIsOnpgae(onPage: Boolean) {
        this.onPage = onPage
        notifyDataSetChanged()
    }

    interface Callback {
        fun onClickCall(position: Int, entity: PesananAktifItem)

        fun onClickChat(view: View, entity: PesananAktifItem)

        fun onClickItemView(view: View, entity: PesananAktifItem)

        fun onClickOptionPayment(pos: Int, entity: PesananAktifItem)

        fun onClickRetryPayment(pos: Int, entity: PesananAktifItem)

        fun onClickWaitingPayment(position: Int, entity: PesananAktifItem, imageMerchant: String)
    }

    companion object {
        /**
         * Delegates to OrderActiveAdapter's own stopHandler, so callers can stop it through this
         * class.
         */
        fun stopHandler() {
            OrderActiveAdapter.stopHandler()
        }

        const val EMPTY_ITEM = 0
        const val NORMAL_ITEM = 1
    }
}
