/*
 * Wraps the preferences flow so collecting it runs each snapshot through
 * LastEatlineLocationCollector, which fills ds before forwarding Unit.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LastEatlineLocationFlow(private val flow: Flow<Preferences>, private val ds: Array<Double>): Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(LastEatlineLocationCollector(collector, ds))
    }
}
