/*
 * Shows shareable 3x4 posting thumbnails for a page, choosing among home, NFT video, NFT image and
 * more-tile holders. The view type depends on the page string and, on the nft page, on the
 * posting's video_mime_type. onCreateViewHolder maps the same numbers back to holders.
 */
package com.selrizo.eatline.posting.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selrizo.eatline.databinding.ItemThumbnail3x4HomeBinding
import com.selrizo.eatline.databinding.ItemThumbnail3x4MoreBinding
import com.selrizo.eatline.databinding.ItemThumbnail3x4NftBinding
import com.selrizo.eatline.databinding.ItemThumbnail3x4NftImageBinding
import com.selrizo.eatline.posting.viewholders.Video34HomeThumbVH
import com.selrizo.eatline.posting.viewholders.Video34MoreVH
import com.selrizo.eatline.posting.viewholders.Video34NftImageThumbVH
import com.selrizo.eatline.posting.viewholders.Video34NftThumbVH
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.viewholders.BaseVH

import java.util.ArrayList

class PostThumbShareableAdapter(
    val context: Context,
    val list: ArrayList<EatlinePosting>,
    val page: String,
    val listener: BaseItemInterface?
) : RecyclerView.Adapter<BaseVH>() {

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A "<more>" entry is type 0 on every page. Otherwise home gives 1, nft with a type such as
     * "video/mp4" gives 2, and everything else gives 3, for example an nft "image/jpeg" posting or
     * any posting on a page that is neither home nor nft.
     */
    override fun getItemViewType(position: Int): Int{
        return if (list[position].serverId != "<more>") {
            if (page == PAGE_HOME){
                1
            } else if (page == PAGE_NFT && list[position].video_mime_type.startsWith("video/")) {
                2
            } else {
                3
            }
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH{
        return when(viewType) {
            1 -> {
                val layout = ItemThumbnail3x4HomeBinding.inflate(LayoutInflater.from(context), parent, false)
                Video34HomeThumbVH(layout,listener)
            }
            2 -> {
                val layout = ItemThumbnail3x4NftBinding.inflate(LayoutInflater.from(context), parent, false)
                // Types 2 and 3 cast the listener to Video34NftThumbVH.ItemWithButtonInterface, so
                // for those rows it must be non-null and implement that interface, or the cast
                // throws.
                Video34NftThumbVH(layout, listener as Video34NftThumbVH.ItemWithButtonInterface)
            }
            0 -> {
                val layout = ItemThumbnail3x4MoreBinding.inflate(LayoutInflater.from(context), parent, false)
                // The more tile and the home thumbnail take the listener as it is, including null.
                Video34MoreVH(layout, listener)
            }
            else -> {
                val layout = ItemThumbnail3x4NftImageBinding.inflate(LayoutInflater.from(context), parent, false)
                Video34NftImageThumbVH(layout, listener as Video34NftThumbVH.ItemWithButtonInterface)
            }

        }
    }

    companion object {
        const val PAGE_HOME = "home"
        const val PAGE_NFT = "nft"
    }


}
