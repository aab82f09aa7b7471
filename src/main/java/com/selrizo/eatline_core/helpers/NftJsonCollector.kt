/*
 * Writes each snapshot's stored NFT string into the shared ref before emitting Unit, so downstream
 * reads it already set.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class NftJsonCollector(private val collector: FlowCollector<Unit>,
                       private val ref: Ref.ObjectRef<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // A missing key stores an empty string.
        ref.element = preferences[DataStoreHelper.USER_NFT] ?: ""
        collector.emit(Unit)
    }
}
