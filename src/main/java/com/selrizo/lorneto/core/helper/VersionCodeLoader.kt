package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

/**
 * Collects the stored value for [key] and writes each decrypted emission into [label].
 */
class VersionCodeLoader(private val model: DataStoreViewModel, private val key: Preferences.Key<Any>, private val defaultValue: Any, private val label: Ref.ObjectRef<String>) {
    /**
     * Suspends until the flow completes, so launch it in its own coroutine. The label then holds
     * the latest decrypted value.
     */
    suspend fun load() {
        val repository = model.dataStoreRepository
        repository.getValueFlow(repository.dataStore, key, defaultValue).collect(VersionCodeCollector(repository, label))
    }
}
