package com.lorneto.food.ui.resto

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Checks if refresh state is not loading and sends to collector
 */
internal class NotLoadingFlow(
    val flow: Flow<CombinedLoadStates>,
) : Flow<CombinedLoadStates> {
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        // Each collection wraps the downstream collector, so states whose refresh is still loading
        // never reach it.
        flow.collect(NotLoadingCollector(collector))

    }
}
