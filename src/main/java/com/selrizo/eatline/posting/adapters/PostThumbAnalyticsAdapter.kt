/*
 * Fills a RecyclerView with rounded 3x4 posting thumbnails, and shows a loading placeholder for
 * each posting whose serverId is the sentinel "<loading>". getItemViewType returns 0 for the
 * placeholder and 1 otherwise, and onCreateViewHolder builds the matching holder from that number,
 * so the two methods must keep the same numbering. Each row is bound with the posting at its
 * position, so a placeholder row receives its own sentinel posting.
 */
package com.selrizo.eatline.posting.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selrizo.eatline.databinding.ItemThumbnail3x4LoadingBinding
import com.selrizo.eatline.databinding.ItemThumbnail3x4RoundedBinding
import com.selrizo.eatline.posting.viewholders.Video34LoadingVH
import com.selrizo.eatline.posting.viewholders.Video34RoundedThumbVH
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.viewholders.BaseVH

import java.util.ArrayList

class PostThumbAnalyticsAdapter(
    val context: Context,
    val list: ArrayList<EatlinePosting>,
    val listener: BaseItemInterface
) : RecyclerView.Adapter<BaseVH>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (list[position].serverId == "<loading>") {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        holder.bind(list[position] ?: EatlinePosting())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        return if (viewType == 0) {
            val layout =
                ItemThumbnail3x4LoadingBinding.inflate(LayoutInflater.from(context), parent, false)
            // The loading holder takes no listener, so placeholder rows get no item callbacks from
            // this adapter.
            Video34LoadingVH(layout)
        } else {
            val layout =
                ItemThumbnail3x4RoundedBinding.inflate(LayoutInflater.from(context), parent, false)
            Video34RoundedThumbVH(layout, listener)
        }

    }

}
