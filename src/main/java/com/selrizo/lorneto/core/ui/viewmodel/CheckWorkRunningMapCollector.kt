package com.selrizo.lorneto.core.ui.viewmodel

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

class CheckWorkRunningMapCollector(
    private val collector: FlowCollector<WorkInfo>,
) : FlowCollector<List<WorkInfo>> {

    /**
     * Forwards only the first WorkInfo of each list. An empty list throws at value[0].
     */
    override suspend fun emit(value: List<WorkInfo>) {
        collector.emit(
            value[0]
        )
    }
}
