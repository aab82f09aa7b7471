package com.selrizo.lorneto.core.ui.viewmodel

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

class CheckWorkRunningMapCollector(
    private val collector: FlowCollector<WorkInfo>,
) : FlowCollector<List<WorkInfo>> {

    /**
     * Forwards only the first WorkInfo of each list. An empty list emits nothing.
     */
    override suspend fun emit(value: List<WorkInfo>) {
        collector.emit(
            value.firstOrNull() ?: return
        )
    }
}
