/*
 * Wraps the DataStore preferences flow so each snapshot is collected through FreshStatusCollector,
 * which writes ref and then forwards a Unit to the caller.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class FreshStatusFlow(private val flow: Flow<Preferences>, private val ref: Ref.BooleanRef): Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(FreshStatusCollector(collector, ref))
    }
}
