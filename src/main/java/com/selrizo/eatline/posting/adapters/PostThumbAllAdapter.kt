/*
 * RecyclerView adapter showing postings as 3x4 thumbnails. Items whose serverId is "<loading>" get
 * view type 0 and a loading placeholder holder, and every other item gets type 1 and a thumbnail
 * holder that receives the item listener. Both holder kinds are filled through the same
 * BaseVH.bind call.
 */
package com.selrizo.eatline.posting.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline.databinding.ItemThumbnail3x4Binding
import com.selrizo.eatline.databinding.ItemThumbnail3x4LoadingNoRoundBinding
import com.selrizo.eatline.posting.viewholders.Video34LoadingNoRoundVH
import com.selrizo.eatline.posting.viewholders.Video34ThumbVH
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.viewholders.BaseVH

class PostThumbAllAdapter(
    val context: Context,
    val list: ArrayList<EatlinePosting>,
    val listener: BaseItemInterface?
) : RecyclerView.Adapter<BaseVH>() {

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Only the "<loading>" sentinel maps to 0, so each real posting uses the thumbnail layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if(list[position].serverId != "<loading>"){
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        // The placeholder holder is also bound with its posting, since both kinds share
        // BaseVH.bind.
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        // Only the placeholder layout is built without the listener.
        if(viewType == 0){
            val binding = ItemThumbnail3x4LoadingNoRoundBinding.inflate(LayoutInflater.from(context), parent, false)
            return Video34LoadingNoRoundVH(binding)
        } else {
            val binding = ItemThumbnail3x4Binding.inflate(LayoutInflater.from(context), parent, false)
            return Video34ThumbVH(binding, listener)
        }
    }
}
