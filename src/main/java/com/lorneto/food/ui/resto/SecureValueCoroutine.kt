/*
 * Collects the value stored under key, or defaultVal, through a SecureValueCollector. The call
 * suspends while the flow emits, and each emission updates the fragment.
 */
package com.lorneto.food.ui.resto

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun secureValue(
    fragment: RestoFragment,
    model: DataStoreViewModel,
    key: Preferences.Key<Any>,
    defaultVal: Any
) {
    val repository = model.dataStoreRepository
    repository.getValueFlow(repository.dataStore, key, defaultVal)
        .collect(SecureValueCollector(repository, fragment))
}
