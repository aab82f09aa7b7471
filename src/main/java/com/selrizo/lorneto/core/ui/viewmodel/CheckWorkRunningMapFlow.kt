/*
 * Turns a flow of WorkInfo lists into a flow of single WorkInfo items, passing only each list's
 * first element and skipping empty lists.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckWorkRunningMapFlow(
    private val flow: Flow<List<WorkInfo>>,
) : Flow<WorkInfo> {

    override suspend fun collect(collector: FlowCollector<WorkInfo>) {
        // Each collect call starts its own collection of the upstream flow, wrapping the
        // downstream collector so that it only sees first elements.
        flow.collect(CheckWorkRunningMapCollector(collector))
    }
}
