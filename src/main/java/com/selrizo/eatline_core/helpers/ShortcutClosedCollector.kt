/*
 * Writes each snapshot's closed-shortcut flag into the shared BooleanRef before emitting Unit, so
 * downstream reads it already set.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ShortcutClosedCollector(private val collector: FlowCollector<Unit>,
                              private val ref: Ref.BooleanRef) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // A missing key counts as not closed (false).
        ref.element = preferences[DataStoreHelper.USER_CLOSE_NFT_SHORTCUT] ?: false
        collector.emit(Unit)
    }
}
