/*
 * Displays paged restaurant ratings in a RecyclerView and reports video button taps through
 * Callback. PromoDiffCallback lets the paging adapter match rows by id_order and detect content
 * changes by equality. Each bind of a rating with a non-empty description adds to counterUlasan at
 * most once per adapter position, tracked in countedUlasanPositions. getCountUlasan returns that
 * running total, so it counts bound rows, not the whole paged data set.
 */
package com.lorneto.food.adapter.resto

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.ListRatingResto
import com.lorneto.food.databinding.ComponentRestoRatingBinding

class RestoRatingPagingAdapter(private val callback: Callback) :
    PagingDataAdapter<ListRatingResto, RestoRatingPagingAdapter.RestoRatingViewHolder>(
        PromoDiffCallback()
    ) {

    /**
     * Incremented only from bindView, at most once per position in countedUlasanPositions.
     */
    var counterUlasan = 0
    /**
     * Adapter positions already counted into counterUlasan; this adapter only adds to it and never
     * removes entries.
     */
    private val countedUlasanPositions = HashSet<Int>()

    override fun onBindViewHolder(holder: RestoRatingViewHolder, position: Int) {
        val data = getItem(position)
        // getItem returns null for a placeholder row, which is then left unbound and keeps
        // whatever a recycled holder last showed.
        data?.let { holder.bindView(it, position, callback) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestoRatingViewHolder {
        val binding =
            ComponentRestoRatingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return RestoRatingViewHolder(binding)
    }

    /**
     * Declared inner so bindView can update the adapter's counter and position set.
     */
    inner class RestoRatingViewHolder(private val binding: ComponentRestoRatingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(data: ListRatingResto, position: Int, callback: Callback) {
            // The rating string is parsed for the bar, e.g. "4.5" gives 4.5f; text that is not a
            // number throws NumberFormatException.
            binding.rating.rating = data.rating.toFloat()
            binding.tvRate.text = data.rating
            // The raw timestamp is passed together with the pattern that describes its format.
            binding.tvHours.text = UIExtensions.getInfoTime(
                "yyyy-MM-dd HH:mm:ss",
                data.deskripsi_waktu
            )
            binding.tvName.text = data.nama_pengulas

            if (data.deskripsi.isNullOrEmpty()) binding.tvReview.gone()
            else {
                // Each row position is counted once, so a row bound again after scrolling back
                // does not add again.
                if (countedUlasanPositions.add(position)) counterUlasan++
                binding.tvReview.visible()
                binding.tvReview.text = data.deskripsi
            }


            // Only is_video equal to 1 shows the button; any other value hides it.
            if (data.is_video == 1) binding.btnVideo.visible()
            else binding.btnVideo.gone()

            // The listener is set on every bind so it captures this row's position and data rather
            // than those of a previous item in a recycled holder.
            binding.btnVideo.setOnClickListener {
                callback.onVideoClick(position, data, itemView)
            }
        }
    }

    class PromoDiffCallback : DiffUtil.ItemCallback<ListRatingResto>() {
        /**
         * Rows count as the same item when id_order matches, so two ratings sharing an id_order
         * are treated as one row.
         */
        override fun areItemsTheSame(oldItem: ListRatingResto, newItem: ListRatingResto): Boolean =
            oldItem.id_order == newItem.id_order

        override fun areContentsTheSame(oldItem: ListRatingResto, newItem: ListRatingResto): Boolean =
            oldItem == newItem
    }

    interface Callback {
        fun onVideoClick(position: Int, data: ListRatingResto, view: View)
    }

    fun getCountUlasan() = counterUlasan

}
