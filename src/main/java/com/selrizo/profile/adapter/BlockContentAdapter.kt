/*
 * Paging adapter for blocked content. Each row shows a 250 by 250 image from meta_image, a
 * username rendered from HTML, a description, and created_at formatted by FormatDateTime. Image
 * taps go to Callback.onContentClickListener and username taps go to Callback.onClickListener,
 * each with the row's itemView and item. Rows are matched by id when diffing, and full equality
 * decides whether a matched row is rebound.
 */
package com.selrizo.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline_core.helpers.loadImageFromUrl
import com.selrizo.profile.databinding.ItemBlockContentBinding
import com.selrizo.lorneto.core.data.response.content.privacy.ListBlockContent
import com.selrizo.lorneto.core.utils.FormatDateTime

class BlockContentAdapter(
   val context: Context,
   val callback: Callback
) : PagingDataAdapter<ListBlockContent, BlockContentAdapter.ViewHolder>(BlockContentDiffCallback()) {

   override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
      // Placeholder positions yield null from getItem and are left unbound.
      getItem(position)?.apply {
         viewHolder.bindItem(this, callback)
      }
   }

   override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
      val inflater = LayoutInflater.from(viewGroup.context)
      val binding = ItemBlockContentBinding.inflate(inflater, viewGroup, false)
      return ViewHolder(binding)
   }


   inner class ViewHolder(val binding: ItemBlockContentBinding) : RecyclerView.ViewHolder(binding.root) {

      fun bindItem(data: ListBlockContent, callback: Callback) {
         itemView.apply {
            binding.imgContent.loadImageFromUrl(data.meta_image, 250, 250)
            // Compact HTML mode renders any markup in the username as styled text instead of
            // showing raw tags.
            binding.tvUsername.text = HtmlCompat.fromHtml(data.username, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.tvDescription.text = data.description
            // created_at is parsed with a UTC pattern containing a literal T, milliseconds and a
            // literal Z, then converted to display text by getInfoTimeUtc.
            binding.tvDate.text = FormatDateTime.getInfoTimeUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", data.created_at)

            binding.imgContent.setOnClickListener {
               callback.onContentClickListener(itemView, data)
            }
            binding.tvUsername.setOnClickListener {
               callback.onClickListener(itemView, data)
            }
         }
      }
   }

   class BlockContentDiffCallback : DiffUtil.ItemCallback<ListBlockContent>() {
      override fun areContentsTheSame(oldItem: ListBlockContent, newItem: ListBlockContent): Boolean {
         return oldItem == newItem
      }

      override fun areItemsTheSame(oldItem: ListBlockContent, newItem: ListBlockContent): Boolean {
         return oldItem.id == newItem.id
      }
   }

   /**
    * Both callbacks receive the whole row view rather than the tapped child view, together with
    * the bound item.
    */
   interface Callback {
      fun onClickListener(v: View, menu: ListBlockContent)
      fun onContentClickListener(v: View, menu: ListBlockContent)
   }
}
