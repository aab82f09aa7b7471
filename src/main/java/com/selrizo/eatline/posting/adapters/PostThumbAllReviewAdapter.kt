/*
 * Shows posting thumbnails in a RecyclerView, using one of two 3x4 thumbnail layouts for each row.
 * getItemViewType marks a row new only when module equals "Video Review Pembeli" and the posting's
 * viewed flag is false. onCreateViewHolder maps that type to a holder, and onBindViewHolder passes
 * the posting at that position to the holder's bind. The list is read by position, so changes to
 * it need a matching notify call.
 */
package com.selrizo.eatline.posting.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selrizo.eatline.databinding.ItemThumbnail3x4Binding
import com.selrizo.eatline.databinding.ItemThumbnail3x4NewBinding
import com.selrizo.eatline.posting.viewholders.Video34NewThumbVH
import com.selrizo.eatline.posting.viewholders.Video34ThumbVH
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.viewholders.BaseVH

import java.util.ArrayList

class PostThumbAllReviewAdapter(
    val context: Context,
    val list: ArrayList<EatlinePosting>,
    val listener: BaseItemInterface?,
    val module: String = "any"
) : RecyclerView.Adapter<BaseVH>() {

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * With the default module "any", every row is VIEW_TYPE_VIEWED, whatever its viewed flag.
     */
    override fun getItemViewType(position: Int): Int{
        return if (module=="Video Review Pembeli" && !list[position].viewed) {
            VIEW_TYPE_NEW
        } else {
            VIEW_TYPE_VIEWED
        }
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        holder.bind(list[position])
    }

    /**
     * Any type other than VIEW_TYPE_NEW falls through to the plain thumbnail holder, and both
     * holders get the same listener, which may be null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH{
        return when(viewType) {
            VIEW_TYPE_NEW -> {
                val layout = ItemThumbnail3x4NewBinding.inflate(LayoutInflater.from(context), parent, false)
                Video34NewThumbVH(layout,listener)
            }
            else -> {
                val layout = ItemThumbnail3x4Binding.inflate(LayoutInflater.from(context), parent, false)
                Video34ThumbVH(layout,listener)
            }
        }
    }

    companion object {
        const val VIEW_TYPE_NEW = 1
        const val VIEW_TYPE_VIEWED = 0
    }

}
