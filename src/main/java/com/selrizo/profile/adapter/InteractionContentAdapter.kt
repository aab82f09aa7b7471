/*
 * Shows a list of image URLs as rounded, center-cropped thumbnails, loading each into the row's
 * image view through Glide. A count set through setMorePostCount decides whether the last row gets
 * a translucent cover and a "+N" label. The count is read only when a row binds, so rows already
 * on screen keep their old state until they are rebound.
 */
package com.selrizo.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.profile.databinding.ItemInteractionContentBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class InteractionContentAdapter(
    val context: Context,
    val list: ArrayList<String>
) : RecyclerView.Adapter<InteractionContentAdapter.ViewHolder>() {

    /**
     * Zero means no overlay on any row; any other value, even a negative one, turns the overlay on
     * for the last row.
     */
    private var morePostCount: Int = 0

    fun setMorePostCount(count: Int) {
        morePostCount = count
    }

    inner class ViewHolder(val binding: ItemInteractionContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: String, position: Int) {
            Glide.with(binding.imgContent)
                .load(item)
                .transform(CenterCrop(), RoundedCorners(10))
                .into(binding.imgContent)

            // The last item shows how many more posts are not listed.
            if (position == list.size-1 && morePostCount != 0){
                // With 4 URLs and a count of 7, only position 3 reaches here and shows "+7".
                binding.viewTransparent.visibility = View.VISIBLE
                binding.tvMore.visibility = View.VISIBLE
                binding.tvMore.text = "+" + morePostCount
            }else{
                // Hiding has to be explicit because a recycled holder may still show the overlay
                // from the last row it held.
                binding.viewTransparent.visibility = View.GONE
                binding.tvMore.visibility = View.GONE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding =
            ItemInteractionContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(list[position], position)
    }

}
