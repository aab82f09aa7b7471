/*
 * Lists addresses followed by one trailing "add location" row, which is present even when there
 * are no addresses. Normal rows show a title and an address, show an action icon only while
 * editing is allowed, and report taps to the Callback. The trailing row is shown or hidden
 * according to isAddable and reports its own tap. insertData replaces the stored items, and
 * setIsLocaOrigin triggers a redraw so the flag is copied onto each item as it is bound.
 */
package com.lorneto.ride.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.lorneto.ride.R
import com.lorneto.ride.databinding.ComponentRideSearchAddLocationBinding
import com.lorneto.ride.databinding.ComponentRideSearchLocationBinding

class RideLocationSavedAdapter(
    val context: Context,
    val callback: Callback
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var isLocaOrigin = false

    private var items = ArrayList<ListAddressItem>()
    private var isEditable = true
    private var isAddable = true
    private var isLimited = true
    private var limit = 3

    companion object {
        const val ADD_ITEM = 0
        const val NORMAL_ITEM = 1
    }

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) {
            // One extra row is counted for the add item. For example, 5 items with limit 3 give 4
            // rows while limiting is on and 6 when it is off; an empty list gives 1.
            if (items.size > limit && isLimited) limit + 1 else items.size + 1
        } else 1
    }

    // The last position is always the "add location" item
    override fun getItemViewType(position: Int): Int {
        // Because this depends on itemCount, changing limit or isLimited moves the add row to the
        // new last position.
        return when(position) {
            itemCount - 1 -> ADD_ITEM
            else -> NORMAL_ITEM
        }
    }

    fun insertData(newData: List<ListAddressItem>) {
        if (newData.isNotNull()) items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder.itemViewType == NORMAL_ITEM) {
            // Normal rows fill positions 0 through itemCount - 2, which never exceeds items.size -
            // 1, so this index stays in range.
            val item = items[position]

            (viewHolder as ViewHolder).binding.apply {
                tvLocalitySearchLocation.text = item.title_address
                tvAddressSearchLocation.text = item.address
                ivSearchLocation.setImageResource(R.drawable.ic_place_location)
                with(UIExtensions) {
                    if (isEditable) ivMoreSearchLocation.visible() else ivMoreSearchLocation.gone()
                }
                // The current origin flag is written onto the item itself, so the object handed to
                // the callbacks carries it.
                item.is_location_origin = isLocaOrigin

                ivMoreSearchLocation.setOnClickListener {
                    // Both callbacks look up the item at click time by the position captured at
                    // bind time.
                    callback.onClickActionLocation(it, items[position])
                }
            }

            viewHolder.itemView.setOnClickListener {
                callback.onClickLocation(it, items[position])
            }
        } else {
            (viewHolder as ViewHolderAdd).itemView.apply {
                with(UIExtensions) {
                    // A hidden add row still takes up its position; only its visibility changes.
                    if (isAddable) visible() else gone()
                }
                setOnClickListener { callback.onClickAddLocation(it) }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // NORMAL_ITEM gets the search-location layout, and any other type gets the add layout,
        // matching getItemViewType.
        if (viewType == NORMAL_ITEM)
            return ViewHolder(ComponentRideSearchLocationBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))

        return ViewHolderAdd(ComponentRideSearchAddLocationBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    fun setIsLocaOrigin(value: Boolean) {
        isLocaOrigin = value
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ComponentRideSearchLocationBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ViewHolderAdd(val binding: ComponentRideSearchAddLocationBinding) : RecyclerView.ViewHolder(binding.root)

    fun isAdd(add: Boolean) {
        isAddable = add
    }

    fun isEdit(edit: Boolean) {
        isEditable = edit
    }

    fun isLimit(limit: Boolean) {
        isLimited = limit
    }

    fun setLimit(num: Int) {
        limit = num
    }

    interface Callback {
        fun onClickLocation(view: View, entity: ListAddressItem)
        fun onClickActionLocation(view: View, entity: ListAddressItem)
        fun onClickAddLocation(view: View)
    }
}
