/*
 * Shows a list of boarding pages, binding each entity's title, subtitle and image into one
 * inflated row layout per item; setData swaps the list and redraws every row.
 */
package com.selrizo.lorneto.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.local.entity.CustomeBoardingEntity
import com.selrizo.lorneto.databinding.ComponentBoardingBinding
import com.selrizo.lorneto.load

class BoardingAdapter(
    val context: Context,
    private var boardingEntities: List<CustomeBoardingEntity>,
) :
    RecyclerView.Adapter<BoardingAdapter.BoardingViewHolder>() {


    override fun getItemCount(): Int = boardingEntities.size

    /**
     * Replaces the list reference rather than copying it, then calls notifyDataSetChanged so every
     * visible row rebinds, since no per-item diff is computed.
     */
    fun setData(data: List<CustomeBoardingEntity>) {
        this.boardingEntities = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BoardingViewHolder, position: Int) {
        holder.bind(boardingEntities[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardingViewHolder {
        return BoardingViewHolder(
            ComponentBoardingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class BoardingViewHolder(private val binding: ComponentBoardingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(boardingEntity: CustomeBoardingEntity) {
            binding.tvTitle.text = boardingEntity.title
            binding.tvSubtitle.text = boardingEntity.subtitle
            // Image loading goes through the load extension with the adapter's context, not the
            // row view's.
            binding.image.load(context, boardingEntity.image)

        }
    }
}
