/*
 * Turns a preferences flow into a Unit flow whose items signal that count has just been updated.
 * collect wraps the downstream collector in a CartCountCollector, which writes each snapshot's
 * count before passing the signal on.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CartCountFlow(
    private val flow: Flow<Preferences>,
    private val count: Ref.IntRef
) : Flow<Unit> {

    override suspend fun collect(
        collector: FlowCollector<Unit>
    ) {
        flow.collect(CartCountCollector(collector, count))
    }
}

/** Copies the stored cart count (0 when unset) into count, then emits Unit. */
internal class CartCountCollector(private val collector: FlowCollector<Unit>, private val count: Ref.IntRef) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Because the write happens before the emit, a caller that stops after the first item, as
        // firstOrNull does, already sees the new value.
        count.element = value[DataStoreHelper.USER_CART_COUNT] ?: 0
        collector.emit(Unit)
    }
}
