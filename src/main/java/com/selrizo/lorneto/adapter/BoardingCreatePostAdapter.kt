/*
 * Displays boarding entries for post creation in two row layouts, chosen per item by its is_first
 * flag. getItemViewType maps the flag to a view type, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder dispatches to that holder's bind, which logs the image URL and
 * fills image, title and subtitle. The two holders differ only in which image view gets the
 * picture.
 */
package com.selrizo.lorneto.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline_core.helpers.loadImageFromUrl
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.BoardingCreatePostEntity
import com.selrizo.lorneto.databinding.ComponentBoardingCreatePost1Binding
import com.selrizo.lorneto.databinding.ComponentBoardingCreatePost2Binding

class BoardingCreatePostAdapter(
    val context: Context,
    private var postEntities: List<BoardingCreatePostEntity>,

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes; IMAGE_BOTTOM goes with the layout whose image is the footer, IMAGE_TOP with
     * the header one.
     */
    companion object {
        const val IMAGE_TOP = 0
        const val IMAGE_BOTTOM = 1
    }


    override fun getItemCount(): Int = postEntities.size

    override fun getItemViewType(position: Int): Int {
        // Example: an entity with is_first true yields IMAGE_BOTTOM, so it is shown by
        // Boarding1ViewHolder with the image in the footer view; all others use
        // Boarding2ViewHolder.
        return if (postEntities[position].is_first) IMAGE_BOTTOM else IMAGE_TOP
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class; a holder of any other class would be left unbound.
        when (holder) {
            is Boarding1ViewHolder -> {
                holder.bind(postEntities[position])
            }
            is Boarding2ViewHolder -> {
                holder.bind(postEntities[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            IMAGE_BOTTOM -> {
                Boarding1ViewHolder(
                    ComponentBoardingCreatePost1Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                // Any view type other than IMAGE_BOTTOM falls here, so unknown codes also get the
                // header layout.
                Boarding2ViewHolder(
                    ComponentBoardingCreatePost2Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

        }
    }

    /**
     * Swaps the list reference and redraws all rows; view types are recomputed from the new
     * entities.
     */
    fun setData(data: List<BoardingCreatePostEntity>) {
        this.postEntities = data
        notifyDataSetChanged()
    }

    inner class Boarding1ViewHolder(val binding: ComponentBoardingCreatePost1Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(boardingEntity: BoardingCreatePostEntity) {
            logError(this, "Image Full Url: ${boardingEntity.image_url}")
            binding.imageFooter.loadImageFromUrl(boardingEntity.image_url)
            binding.tvTitle.text = boardingEntity.title
            binding.tvSubtitle.text = boardingEntity.subtitle
        }
    }

    inner class Boarding2ViewHolder(val binding: ComponentBoardingCreatePost2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(boardingEntity: BoardingCreatePostEntity) {
            logError(this, "Image Full Url: ${boardingEntity.image_url}")
            binding.imageHeader.loadImageFromUrl(boardingEntity.image_url)
            binding.tvTitle.text = boardingEntity.title
            binding.tvSubtitle.text = boardingEntity.subtitle
        }
    }
}
