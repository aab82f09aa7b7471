/*
 * Turns a Preferences flow into a Unit flow that updates the shared user id ref for each snapshot.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastEatlineUserIdFlow(private val flow: Flow<Preferences>,
                            private val ref: Ref.ObjectRef<String?>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Each collect starts a new collection of the source.
        flow.collect(LastEatlineUserIdCollector(collector, ref))
    }
}
