/*
 * Shows pending subscription orders in a RecyclerView, or a single placeholder row when there are
 * none. insertData replaces the whole list and redraws every row. getItemCount and getItemViewType
 * both branch on whether the list is empty, so onCreateViewHolder builds either item holders or
 * one empty holder, and onBindViewHolder binds by holder type. Item rows show the trip name, the
 * remaining trips and an HTML total built from a string resource. Taps on an item's detail button
 * and on the placeholder's button go to the Callback.
 */
package com.lorneto.history.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.OrderSubsPendingItem
import com.selrizo.lorneto.core.databinding.ComponentListEmpty2Binding
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.lorneto.history.R
import com.lorneto.history.databinding.ComponentOrderSubscribeBinding

/**
 * context is used to read the string resource for the total line.
 */
class OrderSubscribeAdapter(
    val context: Activity,
    val apiHelper: ApiHelper,
    val callback: Callback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder.
     */
    companion object {
        const val EMPTY_LIST = 0
        const val ITEM_LIST = 1
    }

    private var items: MutableList<OrderSubsPendingItem> = mutableListOf()

    // An empty list still shows one row: the empty-state placeholder
    override fun getItemCount(): Int {
        return if(items.size > 0) items.size else 1
    }

    /**
     * The type depends only on whether the list is empty, not on position, so an empty list gives
     * one row of type EMPTY_LIST.
     */
    override fun getItemViewType(position: Int): Int {
        return if(items.isNotEmpty()) ITEM_LIST else EMPTY_LIST
    }

    @SuppressLint("NotifyDataSetChanged")
    fun insertData(list: List<OrderSubsPendingItem>) {
        // Clearing first makes the call a replacement rather than an append; passing an empty list
        // brings back the placeholder.
        if (items.isNotEmpty()) items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // An item holder exists only for ITEM_LIST, which is chosen only when items has entries.
        if (viewHolder is ViewHolder) viewHolder.bind(items[position])
        else if (viewHolder is ViewHolderEmpty) viewHolder.bind()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than ITEM_LIST gets the empty-state layout.
        if (viewType == ITEM_LIST)
            return ViewHolder(
                ComponentOrderSubscribeBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false
                )
            )
        return ViewHolderEmpty(ComponentListEmpty2Binding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    inner class ViewHolder(val binding: ComponentOrderSubscribeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("UseRequireInsteadOfGet", "SetTextI18n")
        fun bind(data: OrderSubsPendingItem) {
            logError(this,"Dataran "+data.toJson())

            binding.tvNameTrip.text = data.nama_trip
            binding.tvSisaTrip.text = "Tersisa ${data.sisa_trip} Trip"

            // The resource is a format string with two placeholders: the trip count text, for
            // example "10 Trip Perjalanan" when total_trip is 10, then grand_total formatted as
            // money with no fraction; the result is parsed as compact HTML.
            val descNotificationHtml = context.resources.getString(R.string.description_notification)
            binding.tvGrandTotal.text = HtmlCompat.fromHtml(
                String.format(
                    descNotificationHtml,
                    "${data.total_trip} Trip Perjalanan",
                    Locales.moneyNoFraction(data.grand_total)
                ), HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            // The tapped view and the row's item are passed to the callback.
            binding.mbBtnDetail.setOnClickListener {
                callback.onClickItemView(it, data)
            }
        }
    }

    inner class ViewHolderEmpty(val binding: ComponentListEmpty2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.apply {
                ivListEmpty.setImageResource(R.drawable.ic_big_location)
                tvListTitleEmpty.setText("Jadwal Langgananmu masih kosong nih")
                tvListSubtitleEmpty.setText("Yuk, jadwalkan perjalanan langgananmu! Sat set berangkat kerja bareng Nusa!")
                // visible is an extension declared in UIExtensions, so it needs that scope.
                with(UIExtensions) { button.visible() }
                button.setOnSafeClickListener {
                    callback.onClickToLanding()
                }
                button.text = "Jadwalkan Langganan"
            }
        }

    }

    /**
     * Implemented by the host to handle a row's detail tap and the empty-state action.
     */
    interface Callback {
        fun onClickItemView(view: View, entity: OrderSubsPendingItem)
        fun onClickToLanding()
    }
}
