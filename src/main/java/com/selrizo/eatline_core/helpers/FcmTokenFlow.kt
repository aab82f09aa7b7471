/*
 * Wraps the preferences flow so that collecting it runs FcmTokenCollector, which updates ref and
 * emits one Unit per snapshot.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FcmTokenFlow(
    private val flow: Flow<Preferences>,
    private val ref: Ref.ObjectRef<String>
) : Flow<Unit> {

    override suspend fun collect(
        collector: FlowCollector<Unit>
    ) {
        flow.collect(FcmTokenCollector(collector, ref))
    }
}
