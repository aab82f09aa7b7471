/*
 * Shows rating summary rows, each with a review type as title, a "<count> rating" subtitle and an
 * image loaded with rounded corners through the shared loadRounded extension. insertData clears
 * the constructor list, refills it and redraws all rows.
 */
package com.lorneto.food.adapter.resto

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.loadRounded
import com.selrizo.lorneto.core.data.response.lorneto.DataRating
import com.lorneto.food.databinding.ComponentInfoRatingRestoBinding

class RestoRatingOperationalAdapter(private val ratingItems: MutableList<DataRating>) :
    RecyclerView.Adapter<RestoRatingOperationalAdapter.RestoRatingOperasionalViewHolder>() {

    override fun getItemCount(): Int {
        return ratingItems.size
    }

    /**
     * Mutates the constructor list in place, so any outside holder of that list sees the change.
     */
    fun insertData(data: List<DataRating>) {
        ratingItems.apply {
            clear()
            addAll(data)

            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RestoRatingOperasionalViewHolder, position: Int) {
        val data = ratingItems[position]
        holder.bindView(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RestoRatingOperasionalViewHolder {
        val itemBinding = ComponentInfoRatingRestoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RestoRatingOperasionalViewHolder(itemBinding)
    }

    inner class RestoRatingOperasionalViewHolder(private val binding: ComponentInfoRatingRestoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: DataRating) {
            binding.apply {
                title.text = data.jenis_ulasan
                // A rating_count of 12, for example, shows "12 rating"; the count is not
                // formatted.
                subtitle.text = "${data.rating_count} rating"

                // The 5 is passed through as loadRounded's rounding argument.
                imgInfo1.loadRounded(data.image_url, 5)

            }
        }
    }
}
