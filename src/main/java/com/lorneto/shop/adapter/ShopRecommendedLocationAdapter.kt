/*
 * Lists recommended addresses near a coordinate, highlights one selected row, and shows one
 * empty-state row when the list is empty. addList replaces the items and redraws them, and
 * getItemCount and getItemViewType read that same list. selectedPosition starts at 0, so the first
 * item is highlighted and reported to Callback.initData when it is bound. Tapping a row moves the
 * selection, reports it through onClickRecommended, and redraws everything so the old highlight is
 * cleared.
 */
package com.lorneto.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressByLoonglatItem
import com.selrizo.lorneto.core.databinding.ComponentRecommendedLocationBinding
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.lorneto.shop.databinding.ComponentListEmptyShopBinding

class ShopRecommendedLocationAdapter(
    val context: Context,
    val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val EMPTY_ITEM = 0
        const val NORMAL_ITEM = 1
    }

    private val items: MutableList<ListAddressByLoonglatItem> = ArrayList()

    /**
     * Index of the highlighted row; it starts at 0 and only a row tap changes it.
     */
    private var selectedPosition = 0
    private var locationOrigin: Boolean = false

    interface Callback {
        fun initData(pos: Int, entity: ListAddressByLoonglatItem)
        fun onClickRecommended(pos: Int, entity: ListAddressByLoonglatItem)
    }

    fun setIsLocaOrigin(origin: Boolean) {
        locationOrigin = origin
    }

    fun addList(list: List<ListAddressByLoonglatItem>) {
        if (isNotNull(list)) {
            items.clear()
        }
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // At least one row is reported so the empty-state layout has a position to bind.
        return if (items.size > 0) items.size else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (items.size > 0) NORMAL_ITEM else EMPTY_ITEM
    }

    inner class ViewHolder(
        val binding: ComponentRecommendedLocationBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderEmpty(
        val binding: ComponentListEmptyShopBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder.itemViewType == NORMAL_ITEM) {
            val item = items[position]
            val holder = viewHolder as ViewHolder

            item.is_location_origin = (locationOrigin)

            // Text and icon colors are the same in both branches; only the row background differs,
            // amour for the selected row and white for the rest.
            if (selectedPosition == position) {
                holder.binding.ivSearchLocation.setColorFilter(ContextCompat.getColor(context, R.color.b_100))
                holder.binding.tvDistanceLocation.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                holder.binding.tvAddressSearchLocation.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                holder.binding.tvLocalitySearchLocation.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                holder.binding.lineRecomLocation.setBackgroundColor(ContextCompat.getColor(context, R.color.amour))

                // initData fires only when the first item is the selected one and is being bound,
                // which can happen again on every redraw or rebind of that row.
                if (position == 0) {
                    callback.initData(position, items[0])
                }

            } else {
                holder.binding.ivSearchLocation.setColorFilter(ContextCompat.getColor(context, R.color.b_100))
                holder.binding.tvDistanceLocation.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                holder.binding.tvAddressSearchLocation.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                holder.binding.tvLocalitySearchLocation.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                holder.binding.lineRecomLocation.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }

            // The locality line joins the first two comma-separated parts with no separator and
            // keeps the second part's leading space, so "Jalan A, Kota B, Prov C" shows as "Jalan
            // A Kota B". An address without a comma splits into one part and is shown whole.
            val address = item.address.split(",")

            var addressFinal = ""
            if (address.isNotEmpty() && address.size >= 2) {
                addressFinal = "${address[0]}${address[1]}"
            } else {
                addressFinal = (item.address)
            }

            holder.binding.tvLocalitySearchLocation.text = addressFinal

            holder.binding.tvAddressSearchLocation.text = item.address
            // The distance text is passed through regexOnlyNumber before
            // RouteMap.getDistanceToMOrKm formats it.
            holder.binding.tvDistanceLocation.text = RouteMap.getDistanceToMOrKm(item.distance.toString().regexOnlyNumber())

            holder.binding.lineRecomLocation.setOnClickListener {
                // The selection uses the holder's current bindingAdapterPosition, while the
                // callback gets the position captured at bind time; notifyDataSetChanged then
                // rebinds all rows with the new highlight.
                selectedPosition = (viewHolder as ViewHolder).bindingAdapterPosition
                callback.onClickRecommended(position, items[position])
                notifyDataSetChanged()
            }

        } else {
            val holder = viewHolder as ViewHolderEmpty
            // The empty-state container gets a bottom margin of the _30sdp dimension, and its
            // other margins are set to zero.
            val params = holder.binding.lineEmptyState.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._30sdp))
            holder.binding.lineEmptyState.layoutParams = params

            holder.binding.ivListEmpty.setImageResource(R.drawable.ic_ilus_empty)
            holder.binding.tvListTitleEmpty.text = "Lokasi yang kamu cari gak ada"
            holder.binding.tvListSubtitleEmpty.text = "Coba cari lokasi lain yaa"
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == NORMAL_ITEM) {
            val binding = ComponentRecommendedLocationBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolder(binding)
        } else {
            val binding = ComponentListEmptyShopBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderEmpty(binding)
        }
    }
}
