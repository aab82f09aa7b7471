/*
 * Turns the preferences flow into a Unit flow: collecting it sends every snapshot through
 * NotifCountCollector, which writes the count into the shared ref.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotifCountFlow(
    private val flow: Flow<Preferences>,
    private val ref: Ref.IntRef
) : Flow<Unit?> {
    override suspend fun collect(collector: FlowCollector<Unit?>) {
        flow.collect(NotifCountCollector<Preferences>(collector, ref))
    }
}
