/*
 * Shows the load state of a paging adapter (for example as a list header or footer) using the
 * item_network_state layout. Each bind passes the current LoadState to a LoadStateViewHolder. The
 * holder also gets a retry action that calls retry on the wrapped PagingDataAdapter.
 */
package com.selrizo.lorneto.adapter.promo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.LoadStateViewHolder
import com.selrizo.lorneto.databinding.ItemNetworkStateBinding

/**
 * File : PagingLoadStateAdapter.kt
 * Description : Shows the load state of a paging adapter and lets the user retry it
 */
class PagingLoadStateAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val adapter: PagingDataAdapter<T, VH>
) : LoadStateAdapter<LoadStateViewHolder>() {
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bindView(loadState)
    }

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches it itself. The
     * anonymous function object lets the holder trigger a retry without knowing the adapter's
     * generic types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        LoadStateViewHolder(
            ItemNetworkStateBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_network_state, parent, false)
            ), object : () -> Unit {
                override fun invoke() {
                    adapter.retry()
                }

            }
        )

}
