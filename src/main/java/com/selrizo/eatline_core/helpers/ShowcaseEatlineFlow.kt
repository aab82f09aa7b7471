/*
 * Turns the preferences flow into a Unit flow whose collection passes each snapshot through
 * ShowcaseEatlineCollector, which updates the caller's ref as a side effect.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShowcaseEatlineFlow(
    private val flow: Flow<Preferences>,
    private val ref: Ref.ObjectRef<String>
) : Flow<Unit?> {
    override suspend fun collect(collector: FlowCollector<Unit?>) {
        flow.collect(ShowcaseEatlineCollector<Preferences>(collector, ref))
    }
}
