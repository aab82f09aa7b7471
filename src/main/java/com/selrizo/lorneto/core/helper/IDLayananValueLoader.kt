/*
 * Collects the value under key from the view model's DataStore repository into an
 * IDLayananValueCollector, which writes the decoded integer into the caller's IntRef.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun loadIDLayananValue(
    model: DataStoreViewModel,
    key: Preferences.Key<Any?>,
    defaultValue: Any?,
    state: Ref.IntRef
) {
    val repository = model.dataStoreRepository
    repository.getValueFlow(repository.dataStore, key, defaultValue).collect(
        IDLayananValueCollector(repository, state)
    )
}
