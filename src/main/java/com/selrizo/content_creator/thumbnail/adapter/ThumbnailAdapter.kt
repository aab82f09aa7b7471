/*
 * Feeds a RecyclerView with a fixed gallery tile at position 0, followed by the thumbnails, so
 * list indexes are offset by one. Clicks on either kind of row are forwarded to the
 * ThumbnailInterface listener. setItemClicked moves the checked flag and redraws every row.
 */
package com.selrizo.content_creator.thumbnail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.content_creator.R
import com.selrizo.content_creator.thumbnail.models.Thumbnail

class ThumbnailAdapter(
    val context: Context,
    val oriList: ArrayList<Thumbnail> = arrayListOf(),
    var listener: ThumbnailInterface
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view type ids returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        val typeGalery = 0
        val typeThumb = 1
    }
    interface ThumbnailInterface {
        fun onGaleryClicked()
        fun onItemClicked(position: Int, item: Thumbnail)
    }

    /**
     * Thumbnail rows start at position 1, so position 3 binds oriList[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == typeGalery) {
            (holder as GaleryVH).bind()
        } else {
            (holder as ThumbnailVH).bind(oriList[position -1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == typeGalery) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_thumbnail_galery, parent, false)
            GaleryVH(view, listener)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_thumbnail, parent, false)
            ThumbnailVH(view, listener)
        }
    }

    // Position 0 is the gallery picker tile; thumbnails follow it.
    override fun getItemCount() = if(oriList.isNotEmpty()) 1 + oriList.size else 1

    /**
     * Marks as checked each entry equal to item and clears the others. It then rebinds all rows,
     * since any of them may have changed.
     */
    fun setItemClicked(item: Thumbnail) {
        for (thumb in oriList) {
            thumb.isChecked = (thumb == item)
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> typeGalery
            else -> typeThumb
        }
    }

    /**
     * onCreateViewHolder passes in the adapter's own listener as this holder's listener.
     */
    inner class GaleryVH(val view: View, val listener: ThumbnailInterface): RecyclerView.ViewHolder(view) {
        fun bind() {
            itemView.setOnClickListener {
                onGaleryClick(it)
            }
        }

        private fun onGaleryClick(view: View) {
            listener.onGaleryClicked()
        }

    }

    inner class ThumbnailVH(val view: View, val listener: ThumbnailAdapter.ThumbnailInterface): RecyclerView.ViewHolder(view) {
        val image = view.findViewById<ImageView>(R.id.ivThumbClip)
        val bgImage = view.findViewById<ImageView>(R.id.ivThumbClipBg)
        fun bind(item: Thumbnail) {
            image.setImageBitmap(item.image)
            // The background image shows on unchecked items and is hidden on checked ones, which
            // is how the selection appears on screen.
            bgImage.visibility = if(!item.isChecked) View.VISIBLE else View.GONE
            // The click listener is replaced on each bind so that it captures the item now held by
            // this holder.
            itemView.setOnClickListener {
                onItemClick(item, it)
            }
        }

        private fun onItemClick(item: Thumbnail, view: View) {
            // bindingAdapterPosition counts the gallery tile, so it is one more than the item's
            // index in oriList.
            listener.onItemClicked(bindingAdapterPosition, item)
        }

    }

}
