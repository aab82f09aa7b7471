/*
 * Shows a list of recommended addresses near a point, highlights one chosen row, and reports
 * choices through Callback; when the list is empty it shows a single placeholder row instead.
 * addList replaces the items and resets the choice to the first row, then a full redraw rebinds
 * every row. Binding the chosen first row calls initData. Tapping a row stores it as chosen, calls
 * onClickRecommended and redraws, which clears the previous highlight. setIsLocaOrigin only sets a
 * flag that each item receives when its row is next bound.
 */
package com.lorneto.ride.adapter.location

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressByLoonglatItem
import com.selrizo.lorneto.core.databinding.ComponentRecommendedLocationBinding
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.lorneto.ride.R
import com.lorneto.ride.databinding.ComponentListEmptyRideBinding

class LocationRideRecommendedAdapter(
    val context: Context,
    val callback : Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    companion object {
        const val EMPTY_ITEM = 0
        const val NORMAL_ITEM = 1
    }
    private val items : MutableList<ListAddressByLoonglatItem> = mutableListOf()
    /**
     * Index of the highlighted row; it starts at 0, so the first row stays highlighted until the
     * user taps another.
     */
    private var selectedPosition = 0
    private var isLocaOrigin : Boolean = false

    inner class ViewHolder(
        val binding: ComponentRecommendedLocationBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderEmpty(
        val binding: ComponentListEmptyRideBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NORMAL_ITEM -> {
                val binding = ComponentRecommendedLocationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                ViewHolder(binding)
            }
            else -> {
                val binding = ComponentListEmptyRideBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                ViewHolderEmpty(binding)
            }
        }
    }

    // An empty list still shows one placeholder row
    override fun getItemCount() = if (items.size > 0) items.size else 1

    /**
     * Every row gets the same type: NORMAL_ITEM when there is data, otherwise EMPTY_ITEM for the
     * lone placeholder that getItemCount reports.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items.size > 0) {
            true -> NORMAL_ITEM
            false -> EMPTY_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == NORMAL_ITEM){
            val item = items[position]
            val binder = (holder as ViewHolder)

            // apply changes the stored item itself, so the flag set here stays on the object that
            // is later passed to the callbacks.
            val data = item.apply {
                is_location_origin = isLocaOrigin
            }

            // Both branches set the same icon and text colors; only the row background differs,
            // amour when chosen and white otherwise.
            if (selectedPosition == position){
                binder.binding.ivSearchLocation.setColorFilter(ContextCompat.getColor(context, R.color.b_100))
                binder.binding.tvDistanceLocation.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                binder.binding.tvAddressSearchLocation.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                binder.binding.tvLocalitySearchLocation.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                binder.binding.lineRecomLocation.setBackgroundColor(ContextCompat.getColor(context, R.color.amour))
                // Fires on each bind of the chosen first row, for example after addList, so the
                // caller learns the default choice without a tap.
                if (position == 0) callback.initData(position,items[0])
            } else {
                binder.binding.ivSearchLocation.setColorFilter(ContextCompat.getColor(context, R.color.b_100))
                binder.binding.tvDistanceLocation.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                binder.binding.tvAddressSearchLocation.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                binder.binding.tvLocalitySearchLocation.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                binder.binding.lineRecomLocation.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }

            // Locality joins the first two comma parts with no separator, so "Jalan A, Bandung,
            // Jawa Barat" gives "Jalan A Bandung" (the second part keeps its leading space); an
            // address with no comma is shown whole.
            val loc = data.address.split(",")
            val locality = if (loc.isNotEmpty() && loc.size >= 2) "${loc[0]}${loc[1]}" else data.address

            binder.binding.tvLocalitySearchLocation.text = locality
            binder.binding.tvAddressSearchLocation.text = data.address
            binder.binding.tvDistanceLocation.text = RouteMap.getDistanceToMOrKm(data.distance.toString().regexOnlyNumber())

            // Redrawing all rows after storing the new choice moves the highlight: the old row
            // rebinds with a white background and the new one with amour.
            binder.binding.lineRecomLocation.setOnClickListener {
                selectedPosition = binder.bindingAdapterPosition
                callback.onClickRecommended(position,items[position])
                notifyDataSetChanged()
            }
        } else {
            val binder = (holder as ViewHolderEmpty)
            val params = binder.binding.lineEmptyState.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0,0,0, context.resources.getDimensionPixelSize(R.dimen._30sdp))
            binder.binding.lineEmptyState.layoutParams = params

            binder.binding.ivListEmpty.setImageResource(R.drawable.ic_ilus_empty)
            binder.binding.tvListTitleEmpty.text = "Lokasi yang kamu cari gak ada"
            binder.binding.tvListSubtitleEmpty.text = "Coba cari lokasi lain yaa"
        }
    }

    fun addList(list: List<ListAddressByLoonglatItem>){
        // Old rows are cleared only when list.isNotNull() is true; the highlight then returns to
        // row 0 and the new items are appended.
        if (list.isNotNull()) items.clear()
        selectedPosition = 0
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Does not redraw; rows pick up the new value the next time they bind, such as after addList.
     */
    fun setIsLocaOrigin(origin : Boolean){
        isLocaOrigin = origin
    }

    /**
     * Implemented by the adapter's owner; both methods receive the row index and its address item.
     */
    interface Callback {
        fun onClickRecommended(pos : Int, entity: ListAddressByLoonglatItem)
        fun initData(pos : Int, entity: ListAddressByLoonglatItem)
    }
}
