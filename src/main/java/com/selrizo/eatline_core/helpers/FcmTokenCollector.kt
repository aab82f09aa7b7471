/*
 * For each preferences snapshot, stores the FCM token in ref (empty when unset), then emits Unit
 * to signal that ref is current.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class FcmTokenCollector<T>(
    private val collector: FlowCollector<Unit>,
    private val ref: Ref.ObjectRef<String>
) : FlowCollector<T> {

    override suspend fun emit(
        value: T
    ) {
        (value as Preferences).let { preferences ->
           ref.element = preferences[DataStoreHelper.USER_FCM_TOKEN] ?: ""
            collector.emit(Unit)
        }
    }
}
