/*
 * Turns each preferences snapshot into a Unit emission and passes the stored fresh flag out
 * through the shared ref.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class FreshStatusCollector(private val collector: FlowCollector<Unit>,
                             private val ref: Ref.BooleanRef) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing value counts as a fresh install
        ref.element = value[DataStoreHelper.APP_FRESH_STATUS] ?: true
        // Emitting only after the write means a downstream firstOrNull sees the ref already set.
        collector.emit(Unit)
    }
}
