/*
 * Collects the value stored under key from the view model's DataStore repository into a
 * GoogleUserValueCollector, so the caller's state box is updated while the flow emits.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun loadGoogleUserValue(
    model: DataStoreViewModel,
    key: Preferences.Key<Any?>,
    defaultValue: Any?,
    state: Ref.ObjectRef<Any?>
) {
    val repository = model.dataStoreRepository
    repository.getValueFlow(repository.dataStore, key, defaultValue).collect(
        GoogleUserValueCollector(repository, state)
    )
}
