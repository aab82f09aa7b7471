/*
 * Turns a PagingDataAdapter's load state into a header or footer row built by LoadStateViewHolder.
 * Each row is inflated from the network-state layout, and its retry button calls retry on the
 * wrapped adapter, which asks paging to repeat the failed load.
 */
package com.lorneto.food.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorneto.food.R
import com.lorneto.food.databinding.ItemNetworkStateBinding

class PagingLoadStateAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val adapter: PagingDataAdapter<T, VH>
) : LoadStateAdapter<LoadStateViewHolder>() {

    override fun onBindViewHolder(
        holder: LoadStateViewHolder,
        loadState: LoadState
    ) = holder.bindView(loadState)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoadStateViewHolder {
        val binding = ItemNetworkStateBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_network_state, parent, false)
        )
        // The lambda holds the wrapped adapter itself, so a retry acts on whatever paging data
        // that adapter holds at click time.
        return LoadStateViewHolder(binding) {
            adapter.retry()
        }
    }
}
