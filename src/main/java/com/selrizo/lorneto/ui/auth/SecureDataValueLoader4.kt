package com.selrizo.lorneto.ui.auth

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

// Reads the stored value for key and lets the collector decrypt it into ref
suspend fun readSecureDataValue4(model: DataStoreViewModel, key: Preferences.Key<String>, defaultValue: Any?, ref: Ref.ObjectRef<String>) {
    val repository: DataStoreRepository = model.dataStoreRepository
    // Suspends until the flow completes. ref keeps its earlier element whenever no key is set or
    // decryption yields null.
    repository.getValueFlow(
        dataStore = repository.dataStore,
        key,
        defaultValue
    ).collect(SecureDataValueCollector(repository, ref))
}
