/*
 * Wraps a downstream collector so each preferences snapshot writes the notification count into the
 * shared ref, or 0 when it is unset, before signalling Unit downstream.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class NotifCountCollector<T>(private val collector: FlowCollector<Unit?>, private val ref: Ref.IntRef) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        if (value[DataStoreHelper.USER_NOTIF_COUNT] != null) ref.element = value[DataStoreHelper.USER_NOTIF_COUNT]!!
        else{ ref.element = 0}
        collector.emit(Unit)
    }
}
