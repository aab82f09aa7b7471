/*
 * Turns a Preferences flow into a Unit flow that updates the shared NFT string ref for each
 * snapshot.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NftJsonFlow(private val flow: Flow<Preferences>,
                  private val ref: Ref.ObjectRef<String?>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Exceptions thrown by the downstream emit propagate out through this collection.
        flow.collect(NftJsonCollector(collector, ref))
    }
}
