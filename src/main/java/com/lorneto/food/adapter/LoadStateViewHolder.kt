/*
 * Shows a paging load state in one row: a spinner while loading, and on error a retry button and
 * the error's message. The retry click goes to the callback given at construction.
 */
package com.lorneto.food.adapter

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.lorneto.food.databinding.ItemNetworkStateBinding

class LoadStateViewHolder(
    private val binding: ItemNetworkStateBinding,
    private val retryCallback: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.retryButton.setOnClickListener { retryCallback() }
    }

    fun bindView(loadState: LoadState) {
        binding.progressBar.isVisible = loadState is LoadState.Loading
        binding.retryButton.isVisible = loadState is LoadState.Error
        val errorMessage = (loadState as? LoadState.Error)?.error?.message
        // A null or blank message hides the text view, so an error without a message shows only
        // the retry button. A NotLoading state hides all three views.
        binding.errorMsg.isVisible = !errorMessage.isNullOrBlank()
        binding.errorMsg.text = errorMessage
    }
}
