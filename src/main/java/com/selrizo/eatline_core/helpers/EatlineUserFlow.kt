/*
 * Turns the preferences flow into a flow of EatlineUser by collecting the source through an
 * EatlineUserCollector that wraps the downstream collector, one user per snapshot.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import com.selrizo.eatline_core.models.EatlineUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EatlineUserFlow(
    private val flow: Flow<Preferences>,
    private val context: Context
) : Flow<EatlineUser> {

    override suspend fun collect(
        collector: FlowCollector<EatlineUser>
    ) {
        flow.collect(EatlineUserCollector(collector, context))
    }
}
