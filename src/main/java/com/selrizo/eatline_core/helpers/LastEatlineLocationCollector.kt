/*
 * Copies the last stored coordinates from each preferences snapshot into the caller's array, then
 * emits Unit so the caller can read them afterwards.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class LastEatlineLocationCollector(private val collector: FlowCollector<Unit>,
                                            private val ds: Array<Double>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // ds[0] holds the latitude, ds[1] the longitude
        ds[0] = value[DataStoreHelper.USER_LAT_LAST_GET_EATLINE] ?: 0.0
        ds[1] = value[DataStoreHelper.USER_LONG_LAST_GET_EATLINE] ?: 0.0
        collector.emit(Unit)
    }
}
