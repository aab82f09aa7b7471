/*
 * Shows a list of recommended addresses in a RecyclerView, with a single empty-state row when the
 * list has no entries. Callers push data with addList and set the origin flag with
 * setIsLocaOrigin; each bind copies that flag onto the item being drawn. A tapped row becomes the
 * selected position and is reported through Callback.onClickRecommended, and the whole list is
 * redrawn so the highlight background moves to that row. When the selected row is at position 0,
 * its bind also reports that item through Callback.initData, so the first entry is announced as
 * soon as it is drawn.
 */
package com.lorneto.courier.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressByLoonglatItem
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.lorneto.courier.databinding.ComponentListEmptyViewBinding
import com.lorneto.courier.databinding.ComponentRecommendedLocationCourierBinding

class LocationCourierRecommendedAdapter(
    val context: Context, val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(val binding: ComponentRecommendedLocationCourierBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderEmpty(val binding: ComponentListEmptyViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<ListAddressByLoonglatItem>()
    /**
     * Index of the highlighted row. It starts at 0, so the first item counts as selected until a
     * tap changes it, and addList does not reset it.
     */
    private var selectedPosition = 0
    /**
     * Written into every bound item's is_location_origin, so a change reaches each item only when
     * that item is next bound.
     */
    private var locaOrigin = false

    fun setIsLocaOrigin(origin: Boolean) {
        locaOrigin = origin
    }

    /**
     * Replaces the shown data and redraws every row; the old entries are cleared only when list
     * passes isNotNull.
     */
    fun addList(list: MutableList<ListAddressByLoonglatItem>) {
        if (list.isNotNull()) items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * initData is raised from binding row 0 while it is selected, onClickRecommended from a tap;
     * both receive the position and its item.
     */
    interface Callback {
        fun onClickRecommended(pos:Int,entity: ListAddressByLoonglatItem)
        fun initData(pos:Int,entity: ListAddressByLoonglatItem)
    }

    companion object {
        const val EMPTY_ITEM = 0
        const val NORMAL_ITEM = 1
    }


    /**
     * An empty list still reports one row, which getItemViewType marks as EMPTY_ITEM; for example
     * 0 items gives count 1, and 3 items give count 3.
     */
    override fun getItemCount() = if (items.size > 0) items.size else 1

    override fun getItemViewType(position: Int): Int {
        return if (items.size > 0) NORMAL_ITEM else EMPTY_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == NORMAL_ITEM) {
            val currentItem = items[position]
            val blue = ContextCompat.getColor(context, R.color.b_100)
            val white = ContextCompat.getColor(context, R.color.white)
            val amour = ContextCompat.getColor(context, R.color.amour)
            (holder as ViewHolder).run {
                currentItem.is_location_origin = locaOrigin

                // Selected and other rows differ only in the background of lineRecomLocation:
                // amour for the selected row, white otherwise.
                if (selectedPosition == position) {
                    binding.ivSearchLocation.setColorFilter(blue)
                    binding.tvDistanceLocation.setTextColor(blue)
                    binding.tvAddressSearchLocation.setTextColor(blue)
                    binding.tvLocalitySearchLocation.setTextColor(blue)
                    binding.lineRecomLocation.setBackgroundColor(amour)
                    // Runs on every bind of row 0 while it is selected, so scrolling it back into
                    // view or any notifyDataSetChanged reports it again.
                    if (position == 0) callback.initData(0,items[0])
                } else {
                    binding.ivSearchLocation.setColorFilter(blue)
                    binding.tvDistanceLocation.setTextColor(blue)
                    binding.tvAddressSearchLocation.setTextColor(blue)
                    binding.tvLocalitySearchLocation.setTextColor(blue)
                    binding.lineRecomLocation.setBackgroundColor(white)
                }

                // The locality line joins the first two comma-separated parts with no separator:
                // "Jl A, Kec B, Kota C" gives "Jl A Kec B", keeping the leading space of the
                // second part. An address with no comma is used whole.
                val list = currentItem.address.split(",")
                var localityAddress: String = currentItem.address
                if (list.isNotEmpty())
                    localityAddress = list.run {
                        if (size >= 2) {
                            this[0] + this[1]
                        } else {
                            currentItem.address
                        }
                    }
                binding.run {
                    tvLocalitySearchLocation.text = localityAddress
                    tvAddressSearchLocation.text = currentItem.address
                    // The distance is reduced to its digits by regexOnlyNumber and then formatted
                    // by RouteMap.getDistanceToMOrKm; the label is hidden when distance is zero or
                    // negative.
                    tvDistanceLocation.text = regexOnlyNumber(currentItem.distance.toString()).run {
                        RouteMap.getDistanceToMOrKm(this)
                    }
                    if (currentItem.distance > 0) UIExtensions.visible(tvDistanceLocation) else UIExtensions.gone(
                        tvDistanceLocation
                    )
                }
                // selectedPosition takes the holder's current adapter position, while the callback
                // gets the position captured at bind time; the full redraw then repaints every
                // row's background.
                binding.lineRecomLocation.setOnClickListener {
                    selectedPosition = bindingAdapterPosition
                    callback.onClickRecommended(position,items[position])
                    notifyDataSetChanged()
                }

            }
        } else {
            (holder as ViewHolderEmpty).run {
                // Gives the empty-state container a bottom margin before filling in its image and
                // texts.
                val params =
                    binding.lineEmptyState.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    0, 0, 0, context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._30sdp)
                )
                binding.lineEmptyState.layoutParams = params
                binding.run {
                    ivListEmpty.setImageResource(R.drawable.ic_ilus_empty)
                    tvListTitleEmpty.text = "Lokasi yang kamu cari gak ada"
                    tvListSubtitleEmpty.text = "Coba cari lokasi lain yaa"
                }
            }
        }
    }

    /**
     * Inflates the address row layout for NORMAL_ITEM and the empty-state layout for any other
     * view type.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == NORMAL_ITEM) {
            val binding = ComponentRecommendedLocationCourierBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ViewHolder(binding)
        } else {
            val binding = ComponentListEmptyViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ViewHolderEmpty(binding)
        }
    }

}
