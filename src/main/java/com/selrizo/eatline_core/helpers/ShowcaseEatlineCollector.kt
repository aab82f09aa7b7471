/*
 * Wraps a downstream collector so each preferences snapshot copies the showcase string into the
 * shared ref, or an empty string when it is unset, then signals Unit.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ShowcaseEatlineCollector<T>(private val collector: FlowCollector<Unit?>, private val ref: Ref.ObjectRef<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        ref.element = value[DataStoreHelper.SHOW_SHOWCASE_EATLINE] ?: ""
        collector.emit(Unit)
    }
}
