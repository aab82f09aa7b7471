/*
 * Shows one recommendation row for each entry in an Int list, inflating each row from
 * ItemRecommendationListBinding. The row count comes only from the list size. insertData replaces
 * the whole list instead of appending to it, then redraws every row.
 */
package com.selrizo.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.profile.databinding.ItemRecommendationListBinding

class RecommendationAdapter(
    private val context: Context,
    private var list: List<Int>
) : RecyclerView.Adapter<RecommendationAdapter.RecommendationViewHolder>() {
    override fun getItemCount(): Int = list.size

    inner class RecommendationViewHolder(val binding: ItemRecommendationListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem() {

        }
    }

    /**
     * The caller's list is kept by reference, not copied. An empty list leaves the adapter with
     * zero rows.
     */
    fun insertData(data: List<Int>) {
        list = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecommendationViewHolder, position: Int) {
        holder.bindItem()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationViewHolder {
        val binding =
            ItemRecommendationListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return RecommendationViewHolder(binding)
    }


}
