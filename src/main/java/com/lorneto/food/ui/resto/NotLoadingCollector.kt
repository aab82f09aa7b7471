package com.lorneto.food.ui.resto

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects data only if the refresh state is not loading
 */
internal class NotLoadingCollector(
    private val collector: FlowCollector<CombinedLoadStates>
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        // Only the refresh state decides whether a value passes. Append and prepend loading states
        // do not block it.
        if (value.refresh is LoadState.NotLoading) {
            collector.emit(value)
        }
    }

}
