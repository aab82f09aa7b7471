/*
 * Shows a Paging load state in one row: a spinner while loading, a retry button and its message on
 * error, and nothing for any other state.
 */
package com.lorneto.ride.adapter

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.lorneto.ride.databinding.RideItemNetworkStateBinding

class RideLoadStateViewHolder(
    private val binding: RideItemNetworkStateBinding,
    private val retryCallback: () -> Unit
): RecyclerView.ViewHolder(binding.root) {

    init {
        binding.apply {
            retryButton.setOnClickListener {
                retryCallback()
            }
        }
    }

    fun bindView(loadState: LoadState) {
        binding.apply {
            progressBar.isVisible = loadState is LoadState.Loading
            retryButton.isVisible = loadState is LoadState.Error
            // The message stays hidden when the state is not an error or when the error's message
            // is null or blank.
            errorMsg.isVisible = !(loadState as? LoadState.Error)?.error?.message.isNullOrBlank()
            errorMsg.text = (loadState as? LoadState.Error)?.error?.message
        }
    }
}
