/*
 * Backs a profile grid of big posting thumbnails in which a null list entry stands for an add
 * tile. getItemViewType returns 0 for null, 1 for a posting whose serverId is "<loading>", and 2
 * for anything else. onCreateViewHolder turns those numbers into the add, loading and thumbnail
 * holders, and binding hands each holder the posting at its position.
 */
package com.selrizo.eatline.posting.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selrizo.eatline.databinding.ItemThumbnailAddBinding
import com.selrizo.eatline.databinding.ItemThumbnailBigBinding
import com.selrizo.eatline.databinding.ItemThumbnailBigLoadingBinding
import com.selrizo.eatline.posting.viewholders.VideoBigAddVH
import com.selrizo.eatline.posting.viewholders.VideoBigLoadingVH
import com.selrizo.eatline.posting.viewholders.VideoBigThumbVH
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.viewholders.BaseVH

import java.util.ArrayList

class PostThumbProfileAdapter(
    val context: Context,
    val list: ArrayList<EatlinePosting?>,
    val listener: BaseItemInterface
) : RecyclerView.Adapter<BaseVH>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (list[position] == null) {
            0
        } else if (list[position]?.serverId == "<loading>") {
            1
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        // A null entry is bound as a new empty EatlinePosting, so the add holder's bind never
        // receives null.
        holder.bind(list[position] ?: EatlinePosting())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        return when (viewType) {
            0 -> {
                val layout =
                    ItemThumbnailAddBinding.inflate(LayoutInflater.from(context), parent, false)
                VideoBigAddVH(layout, listener)
            }
            1 -> {
                val layout = ItemThumbnailBigLoadingBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                // The loading holder is the only one built without the listener.
                VideoBigLoadingVH(layout)
            }
            else -> {
                val layout =
                    ItemThumbnailBigBinding.inflate(LayoutInflater.from(context), parent, false)
                VideoBigThumbVH(layout, listener)
            }
        }
    }

}
