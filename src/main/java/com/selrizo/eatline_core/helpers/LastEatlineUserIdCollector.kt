/*
 * Writes each snapshot's stored user id into the shared ref before emitting Unit, so downstream
 * reads the value already set.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class LastEatlineUserIdCollector(private val collector: FlowCollector<Unit>,
                                  private val ref: Ref.ObjectRef<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // A missing key stores an empty string, not null.
        ref.element = preferences[DataStoreHelper.USER_ID_LAST_GET_EATLINE] ?: ""
        collector.emit(Unit)
    }
}
