/*
 * Shows saved addresses as a horizontal list that always ends with an "add location" row,
 * reporting taps to the host through Callback. getItemCount decides how many address rows appear
 * (optionally capped at limitCount), and getItemViewType marks the final position as the add row.
 * onCreateViewHolder and onBindViewHolder then pick the layout and binding by that type. The flag
 * setters other than isLocaOrigin request no redraw, so their values take effect on the next bind
 * or data change.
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
import com.selrizo.lorneto.core.databinding.ComponentRecommendedLocationHorizontalBinding
import com.selrizo.lorneto.core.databinding.ComponentRecommendedOtherLocationHorizontalBinding

class RideLocationSavedHorizontalAdapter(
    val context: Context,
    val callback: Callback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the address rows; a position below the add row maps directly to an index
     * here.
     */
    private val items = mutableListOf<ListAddressItem>()
    private var edit: Boolean = true
    private var add: Boolean = true
    var limit: Boolean = true
    /**
     * Most address rows shown while limit is true.
     */
    private var limitCount = 3

    /**
     * Setting this rebinds every row, so each visible address gets the new flag written onto it
     * during binding.
     */
    var isLocaOrigin: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setIsLocaOrigin(value: Boolean) {
        isLocaOrigin = value
    }

    companion object {
        const val NORMAL_ITEM = 1
        const val ADD_ITEM = 0
    }

    interface Callback {
        fun onClickLocation(view: View, entity: ListAddressItem)
        fun onClickActionLocation(view: View, entity: ListAddressItem)
        fun onClickAddLocation(view: View)
    }

    /**
     * Looks up the address by the adapter position captured when the row was bound.
     */
    private fun handleLocationClick(position: Int, view: View) {
        callback.onClickLocation(view, items[position])
    }

    private fun handleAddClick(view: View) {
        callback.onClickAddLocation(view)
    }

    // The last position is always the "add location" item.
    override fun getItemCount(): Int {
        // Example with limitCount 3: five items and limit on gives 4 rows (three addresses plus
        // add), two items give 3, and an empty list gives just the add row.
        return when {
            items.isNotEmpty() && items.size > limitCount && limit -> {
                limitCount + 1
            }

            else -> {
                items.size + 1
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Comparing against itemCount rather than items.size keeps the add row last even when the
        // address list is truncated.
        if (position == itemCount - 1) {
            return ADD_ITEM
        }
        return NORMAL_ITEM
    }

    fun insertData(newData: List<ListAddressItem>) {
        if (isNotNull(newData)) {
            items.clear()
        }
        items.addAll(newData)
        notifyDataSetChanged()
    }

    fun isAdd(add: Boolean) {
        this.add = add
    }

    fun isEdit(edit: Boolean) {
        this.edit = edit
    }

    fun isLimit(limit: Boolean) {
        this.limit = limit
    }

    /**
     * Changes the cap only; no redraw is requested here.
     */
    fun setLimit(num: Int) {
        limitCount = num
    }

    inner class ViewHolder(val binding: ComponentRecommendedLocationHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    inner class ViewHolderAdd(val binding: ComponentRecommendedOtherLocationHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            NORMAL_ITEM -> {
                // Only positions before the add row reach this branch, so the index stays within
                // items.
                val data = items[position]
                val myViewHolder = viewHolder as ViewHolder
                myViewHolder.binding.apply {
                    chipLocationRecommendation.text = data.title_address
                    // Binding writes the current isLocaOrigin flag onto the item itself.
                    data.is_location_origin = isLocaOrigin
                }
                myViewHolder.itemView.setOnClickListener {
                    handleLocationClick(position, it)
                }
            }

            else -> {
                val myViewHolder = viewHolder as ViewHolderAdd
                // When add is false the add row still occupies a position but its view is hidden.
                if (add) {
                    UIExtensions.visible(myViewHolder.itemView)
                } else {
                    UIExtensions.gone(myViewHolder.itemView)
                }
                // The divider appears only when at least one address row precedes the add row.
                if (itemCount == 1) {
                    UIExtensions.gone(myViewHolder.binding.mdDivider)
                } else if (itemCount > 1) {
                    UIExtensions.visible(myViewHolder.binding.mdDivider)
                } else {
                    UIExtensions.gone(myViewHolder.binding.mdDivider)
                }
                myViewHolder.binding.chipLocationRecommendation.setOnClickListener {
                    handleAddClick(it)
                }

            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than NORMAL_ITEM gets the add-row layout; parent is passed for
        // layout params without attaching, since RecyclerView attaches the view itself.
        if (viewType == NORMAL_ITEM) {
            return ViewHolder(
                ComponentRecommendedLocationHorizontalBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )
        }
        return ViewHolderAdd(
            ComponentRecommendedOtherLocationHorizontalBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }
}
