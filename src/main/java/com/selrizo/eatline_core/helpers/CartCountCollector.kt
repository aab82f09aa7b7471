package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Copies the stored cart count (0 when unset) into count, then emits Unit. */
internal class CartCountCollector(private val collector: FlowCollector<Unit>, private val count: Ref.IntRef) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        count.element = value[DataStoreHelper.USER_CART_COUNT] ?: 0
        collector.emit(Unit)
    }
}
