package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

// Reads the encrypted value stored under key and hands each emission to the decrypting collector.
internal suspend fun DataStoreViewModel.loadRouteSecureValue(
    key: Preferences.Key<String>,
    default: Any?,
    state: Ref.ObjectRef<List<RutePerjalananItem>?>
) = dataStoreRepository.getValueFlow(dataStoreRepository.dataStore, key, default).collect(
    RouteSecureValueCollector(dataStoreRepository, state)
)
