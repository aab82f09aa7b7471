/*
 * Draws the paging load-state footer: a progress bar while loading, and a retry button and error
 * text on error, with the button calling retryCallback.
 */
package com.selrizo.lorneto.adapter

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.databinding.ItemNetworkStateBinding

class LoadStateViewHolder(
    private val binding: ItemNetworkStateBinding,
    private val retryCallback: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set once per holder, because the retry action does not depend on the bound state.
     */
    init {
        binding.retryButton.setOnClickListener {
            retryCallback()
        }
    }

    fun bindView(loadState: LoadState) {
        with(binding) {
            progressBar.isVisible = loadState is LoadState.Loading
            retryButton.isVisible = loadState is LoadState.Error
            val errorMessage = (loadState as? LoadState.Error)?.error?.message
            // The text shows only when an Error carries a non-blank message. NotLoading hides all
            // three views.
            errorMsg.isVisible = !errorMessage.isNullOrBlank()
            errorMsg.text = errorMessage
        }
    }
}
