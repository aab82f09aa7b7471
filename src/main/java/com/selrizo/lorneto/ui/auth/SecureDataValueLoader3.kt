package com.selrizo.lorneto.ui.auth

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

// Reads the stored value for key and lets the collector decrypt it into ref
suspend fun readSecureDataValue3(model: DataStoreViewModel, key: Preferences.Key<String>, defaultValue: Any?, ref: Ref.ObjectRef<String>) {
    val repository: DataStoreRepository = model.dataStoreRepository
    // This suspends until the flow completes, so if the flow never completes, this function never
    // returns.
    repository.getValueFlow(
        dataStore = repository.dataStore,
        key,
        defaultValue
    ).collect(SecureDataValueCollector(repository, ref))
}
