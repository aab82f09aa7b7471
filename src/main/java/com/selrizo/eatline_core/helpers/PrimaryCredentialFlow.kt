/*
 * Turns the preferences flow into a flow of BasePrimaryRequest; each collect starts its own
 * upstream collection and maps snapshots through PrimaryCredentialCollector.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import com.selrizo.eatline_core.models.BasePrimaryRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrimaryCredentialFlow(private val flow: Flow<Preferences>) :
    Flow<BasePrimaryRequest?> {
    override suspend fun collect(collector: FlowCollector<BasePrimaryRequest?>) {
        flow.collect(PrimaryCredentialCollector<Preferences>(collector))
    }
}
