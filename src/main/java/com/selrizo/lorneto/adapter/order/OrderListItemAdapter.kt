package com.selrizo.lorneto.adapter.order

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.response.lorneto.PesananItem
import com.selrizo.lorneto.databinding.ComponentHeadSummaryOrderBinding

/**
 * This adapter shows one row per merchant. Each row holds a nested vertical list of that
 * merchant's cart.
 */
class OrderListItemAdapter(
    val context: Context,
    val data : ArrayList<PesananItem>
) : RecyclerView.Adapter<OrderListItemAdapter.ViewHolder>(){
    /**
     * Get the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return data.size;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [ViewHolder.itemView] to reflect the item at the given
     * position.
     *
     *
     * Note that unlike [android.widget.ListView], RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the `position` parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use [ViewHolder.getAdapterPosition] which will
     * have the updated adapter position.
     *
     * Override [.onBindViewHolder] instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // context is used for the nested layout manager, while inflation uses the parent's
        // context.
        data[position].let {
            holder.binding.tvTitleResto.text = it.nama_merchant
            // A new layout manager and nested adapter are created on every bind. A recycled row
            // therefore shows the cart of the item it is now bound to, not the previous one.
            holder.binding.rvHeadResto.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The nested adapter receives this item's cart list directly.
            holder.binding.rvHeadResto.adapter = OrderSubListItemAdapter(context, it.cart)
        }
    }

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     *
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [View.findViewById] calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row gets RecyclerView layout params.
        val binding = ComponentHeadSummaryOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ComponentHeadSummaryOrderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
