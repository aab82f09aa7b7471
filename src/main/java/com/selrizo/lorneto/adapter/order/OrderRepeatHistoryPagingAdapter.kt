/*
 * Shows a paged list of past orders as cards, each with the merchant image and name, an item count
 * with the time elapsed since the order, and an order-again button. PagingDataAdapter feeds items
 * through DiffCallback, which matches rows by idx. onCreateViewHolder inflates each card, and
 * onBindViewHolder hands the loaded item to ViewHolder.bindView. The button gets a click handler
 * only when the merchant is open and the item is available. A click reports the holder's current
 * position and the item to the Callback given at construction.
 */
package com.selrizo.lorneto.adapter.order

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.databinding.ComponentRestoHistoryHomeBinding
import com.selrizo.lorneto.load

class OrderRepeatHistoryPagingAdapter (val context: Context,
                                       val callback: Callback
) : PagingDataAdapter<DataRiwayatPesananItem, OrderRepeatHistoryPagingAdapter.ViewHolder>(
    DiffCallback()
){

    /**
     * Rows count as the same item when idx matches, so a reloaded page keeps that row's view.
     * Contents are then compared with equals to decide whether the row must be rebound.
     */
    class DiffCallback : DiffUtil.ItemCallback<DataRiwayatPesananItem>() {
        override fun areItemsTheSame(oldItem: DataRiwayatPesananItem, newItem: DataRiwayatPesananItem): Boolean {
            return oldItem.idx == newItem.idx
        }

        override fun areContentsTheSame(oldItem: DataRiwayatPesananItem, newItem: DataRiwayatPesananItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder whose page is not loaded yet. Such a holder is
        // not bound here and keeps whatever it showed last.
        getItem(position)?.let { data ->
            holder.bindView(data, position, callback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ComponentRestoHistoryHomeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }

    inner class ViewHolder(val binding: ComponentRestoHistoryHomeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: DataRiwayatPesananItem, position: Int, callback: Callback) {

            // Layout params are reset to full width and wrapped height on every bind, replacing
            // whatever the inflated card or an earlier bind left.
            binding.cvRootLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // waktu_order is parsed with the pattern yyyy-MM-dd HH:mm:ss. The result is turned
            // into the relative time text used in the description.
            val dates = FormatDateTime.parse(data.waktu_order, "yyyy-MM-dd HH:mm:ss")
            val daysBetween = FormatDateTime.getTimeAgos(dates)

            binding.ivImageRestoHome.load(context, data.image_merchant)
            binding.tvRestoName.setText(data.nama_merchant)
            // The description string is formatted with the quantity plus an Item suffix and the
            // relative time, so qty 3 gives "3 Item". The result is then rendered as HTML.
            binding.tvRestoMenuTime.text =
                setCustomeTextHTML(context.resources.getString(
                    R.string.description_notification, data.qty.toString() + " Item", daysBetween))

            // There are three outcomes. When open and is_available equals 1, the button gets the
            // p_25 style and a click handler. When open with any other is_available, or when
            // closed, it gets the b_50 style and a null click listener. Every branch sets text
            // color, stroke color and stroke width, because holders are recycled and would
            // otherwise keep the previous row's style.
            if (data.is_open){
                if (data.is_available == 1)
                {
                    binding.mbOrderAgainOrderHome.setTextColor(AppCompatResources.getColorStateList(context, R.color.p_25))
                    binding.mbOrderAgainOrderHome.strokeColor = AppCompatResources.getColorStateList(context, R.color.p_25)
                    binding.mbOrderAgainOrderHome.strokeWidth = context.resources.getDimensionPixelSize(R.dimen._1sdp)
                    // The holder's current adapter position is passed along with the item.
                    binding.mbOrderAgainOrderHome.setOnSafeClickListener{
                        val currentPosition = bindingAdapterPosition
                        // bindingAdapterPosition is NO_POSITION when the holder no longer maps to
                        // an adapter item, for example after its row was removed. Such clicks are
                        // dropped instead of reporting a stale position.
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            callback.onClickOrderAgain(currentPosition,data)
                        }
                    }
                }else
                {
                    binding.mbOrderAgainOrderHome.setTextColor(AppCompatResources.getColorStateList(context, R.color.b_50))
                    binding.mbOrderAgainOrderHome.strokeColor = AppCompatResources.getColorStateList(context, R.color.b_50)
                    binding.mbOrderAgainOrderHome.strokeWidth = context.resources.getDimensionPixelSize(R.dimen._1sdp)
                    binding.mbOrderAgainOrderHome.setOnClickListener(null)
                }

            }else
            {
                binding.mbOrderAgainOrderHome.setTextColor(AppCompatResources.getColorStateList(context, R.color.b_50))
                binding.mbOrderAgainOrderHome.strokeColor = AppCompatResources.getColorStateList(context, R.color.b_50)
                binding.mbOrderAgainOrderHome.strokeWidth = context.resources.getDimensionPixelSize(R.dimen._1sdp)
                binding.mbOrderAgainOrderHome.setOnClickListener(null)
            }
        }

    }

    /**
     * Receives the adapter position and the item when an enabled order-again button is tapped.
     */
    interface Callback {
        fun onClickOrderAgain(position: Int, list: DataRiwayatPesananItem)

    }
}
