/*
 * Lists saved addresses as single-choice rows with a check control, or one empty-state row when
 * there are none. For an empty list, getItemCount reports 1 and getItemViewType returns
 * EMPTY_ITEM, so onCreateViewHolder and onBindViewHolder take the empty branch. Tapping a row or
 * its check stores the position in selectedPosition, tells the Callback, and rebinds every row, so
 * only that row stays checked. insertData replaces the list as a whole.
 */
package com.selrizo.lorneto.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.databinding.ComponentListEmpty2Binding
import com.selrizo.lorneto.databinding.ComponentLocationSavedBinding

class LocationChooseSavedAdapter(val context: Context, val callback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ListAddressItem> = ArrayList()
    /**
     * -1 means nothing is selected. The value is an index into items and is kept across
     * insertData.
     */
    private var selectedPosition = -1

    interface Callback {
        fun onClickLocation(pos: Int, entity: ListAddressItem)
    }

    override fun getItemCount(): Int {
        // 0 addresses gives 1 row (the empty state); 3 addresses give 3 rows.
        return if (items.isNotEmpty()) items.size else 1
    }

    override fun getItemViewType(position: Int): Int {
        // The position is ignored: the type depends only on whether the list is empty.
        return if (items.isNotEmpty()) NORMAL_ITEM else EMPTY_ITEM
    }

    fun insertData(newData: List<ListAddressItem>) {
        items = newData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            NORMAL_ITEM -> {
                val data = items[position]
                with((viewHolder as ViewHolder).binding) {
                    tvLocality.text = data.title_address
                    tvAddress.text = data.address

                    // The checked state is worked out from selectedPosition on every bind instead
                    // of being kept in the view.
                    rbArrowRight.isChecked = selectedPosition == position
                }
                // selectedPosition takes the holder's current bindingAdapterPosition, while the
                // callback gets the position and item captured when the row was bound.
                viewHolder.itemView.setOnClickListener {
                    selectedPosition = viewHolder.bindingAdapterPosition
                    callback.onClickLocation(position, items[position])
                    notifyDataSetChanged() // Refresh the RecyclerView to reflect the changes
                }
                // Same handling as the row click, so tapping the check control also selects the
                // row.
                viewHolder.binding.rbArrowRight.setOnClickListener {
                    selectedPosition = viewHolder.bindingAdapterPosition
                    callback.onClickLocation(position, items[position])
                    notifyDataSetChanged() // Refresh the RecyclerView to reflect the changes
                }
            }
            else -> {
                val viewHolderEmpty = viewHolder as ViewHolderEmpty
                // The cast requires the parent layout to give MarginLayoutParams. Only the bottom
                // margin is set, from a dimension resource, on every bind.
                val layoutParams = viewHolderEmpty.binding.lineEmptyState.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen._30sdp))
                viewHolderEmpty.binding.lineEmptyState.layoutParams = layoutParams
                // Fixed illustration and text for the no-saved-location state.
                viewHolderEmpty.binding.ivListEmpty.setImageResource(R.drawable.ic_ilus_empty)
                viewHolderEmpty.binding.tvListTitleEmpty.text = "Lokasi tersimpan yang kamu cari gak ada"
                viewHolderEmpty.binding.tvListSubtitleEmpty.text = "Coba cari lokasi lain yaa"
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == NORMAL_ITEM) {
            val binding = ComponentLocationSavedBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolder(binding)
        } else {
            val binding = ComponentListEmpty2Binding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderEmpty(binding)
        }
    }

    inner class ViewHolder(val binding: ComponentLocationSavedBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ViewHolderEmpty(val binding: ComponentListEmpty2Binding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * The only two values getItemViewType returns; onCreateViewHolder treats any value other
         * than NORMAL_ITEM as empty.
         */
        const val EMPTY_ITEM = 0
        const val NORMAL_ITEM = 1
    }
}
