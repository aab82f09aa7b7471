/*
 * Writes the stored USER_LAST_GET_EATLINE value from each preferences snapshot into the shared
 * ref, then emits Unit so the caller reads the updated value.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class LastEatlineTimeCollector(private val collector: FlowCollector<Unit>,
                                        private val ref: Ref.LongRef) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key yields 0L.
        ref.element = value[DataStoreHelper.USER_LAST_GET_EATLINE] ?: 0L
        collector.emit(Unit)
    }
}
