/*
 * Paging adapter listing accounts with a block state. Each row shows the photo and username, and
 * either a remove-block button or a block button depending on isBlock. Taps on the row, the remove
 * button and the block button go to Callback with the row's view, item and adapter position. Once
 * the caller has applied a block change, it calls changeBlock. That method sets isBlock on the
 * snapshot item and rebinds the row, so the visible button swaps without reloading any page.
 */
package com.selrizo.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.profile.databinding.ItemBlockAccountBinding
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.ListBlockAccount

class BlockAccountAdapter(
   val context: Context,
   val callback: Callback
) : PagingDataAdapter<ListBlockAccount, BlockAccountAdapter.ViewHolder>(BlockAccountDiffCallback()) {

   override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
      // getItem yields null for placeholders that paging has not loaded yet, and those rows are
      // not bound.
      getItem(position)?.apply {
         viewHolder.bindItem(this, callback)
      }
   }

   override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
      val inflater = LayoutInflater.from(viewGroup.context)
      val binding = ItemBlockAccountBinding.inflate(inflater, viewGroup, false)
      return ViewHolder(binding)
   }


   inner class ViewHolder(val binding: ItemBlockAccountBinding) : RecyclerView.ViewHolder(binding.root) {

      fun bindItem(data: ListBlockAccount, callback: Callback) {
         with(UIExtensions) { binding.imgUser.loadCircleUser(data.photo) }
         binding.tvDescription.text = data.username
         binding.btnRemoveBlock.setOnClickListener {
            // The position is read when the click happens, not at bind time, so it reflects moves
            // made after binding.
            callback.onRemoveClickListener(itemView, data, absoluteAdapterPosition)
         }

         binding.btnBlock.setOnClickListener {
            callback.onBlockClickListener(itemView, data, absoluteAdapterPosition)
         }

         itemView.setOnClickListener { callback.onClickListener(itemView, data, absoluteAdapterPosition) }

         // Exactly one of the two buttons is visible for any isBlock value.
         binding.btnRemoveBlock.isVisible = data.isBlock
         binding.btnBlock.isVisible = !data.isBlock
      }
   }


   class BlockAccountDiffCallback : DiffUtil.ItemCallback<ListBlockAccount>() {
      override fun areContentsTheSame(oldItem: ListBlockAccount, newItem: ListBlockAccount): Boolean {
         return oldItem == newItem
      }

      /**
       * Rows count as the same entry when id_user_reported matches. areContentsTheSame then uses
       * full equality to decide whether a rebind is needed.
       */
      override fun areItemsTheSame(oldItem: ListBlockAccount, newItem: ListBlockAccount): Boolean {
         return oldItem.id_user_reported == newItem.id_user_reported
      }
   }

   /**
    * position must lie within the current snapshot's range. If the item there is null, nothing is
    * set, but the row is still notified. notifyItemChanged makes the adapter call bindItem again,
    * which re-reads isBlock and toggles the buttons.
    */
   fun changeBlock(position: Int, status: Boolean) {
      snapshot()[position]?.isBlock = status
      notifyItemChanged(position)
   }

   interface Callback {
      fun onClickListener(v: View, menu: ListBlockAccount, position: Int)
      fun onRemoveClickListener(v: View, menu: ListBlockAccount, position: Int)
      fun onBlockClickListener(v: View, menu: ListBlockAccount, position: Int)
   }
}
