/*
 * Builds a HostRabbitConfigCollector around the view model's data store repository and the shared
 * hostRabbitType reference, then collects the flow returned for KEY_HOST_RABBIT_SERVICE, with
 * hostRabbitEmpty passed alongside the key.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.data.local.entity.CustomeHostConfig
import kotlin.jvm.internal.Ref

/**
 * Reads the stored host rabbit value and lets the collector decrypt it into [hostRabbitType].
 */
internal class HostRabbitConfigLoader(
    private val viewModel: DataStoreViewModel,
    private val KEY_HOST_RABBIT_SERVICE: Preferences.Key<String>,
    private val hostRabbitEmpty: String,
    private val hostRabbitType: Ref.ObjectRef<CustomeHostConfig>
) {
    suspend fun load() {
        val repository = viewModel.dataStoreRepository
        // collect suspends the caller until the flow completes, so load does not return while the
        // flow keeps emitting.
        repository.getValueFlow(repository.dataStore, KEY_HOST_RABBIT_SERVICE, hostRabbitEmpty).collect(HostRabbitConfigCollector(repository, hostRabbitType))
    }
}
