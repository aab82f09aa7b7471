/*
 * Wraps the preferences flow so collecting it passes each snapshot through
 * LastEatlineTimeCollector, which sets ref and forwards Unit downstream.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class LastEatlineTimeFlow(private val flow: Flow<Preferences>, private val ref: Ref.LongRef): Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(LastEatlineTimeCollector(collector, ref))
    }
}
