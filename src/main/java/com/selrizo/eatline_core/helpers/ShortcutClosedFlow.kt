/*
 * Turns a Preferences flow into a Unit flow that updates the shared closed-shortcut flag for each
 * snapshot.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShortcutClosedFlow(private val flow: Flow<Preferences>,
                         private val ref: Ref.BooleanRef) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // When downstream stops early, the stop passes through this call and ends the source
        // collection.
        flow.collect(ShortcutClosedCollector(collector, ref))
    }
}
