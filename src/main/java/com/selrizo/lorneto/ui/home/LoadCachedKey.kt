/*
 * Collects the repository's flow for key and default through a CachedKeyCollector, which decrypts
 * each emission into cachedKey; the call suspends while the flow is collected.
 */
package com.selrizo.lorneto.ui.home

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun <T> loadCachedKey(
    dv: DataStoreViewModel,
    key: Preferences.Key<T>,
    default: T,
    fragment: HomeFragment
) {
    val repository = dv.dataStoreRepository
    repository.getValueFlow(repository.dataStore, key, default).collect(
        CachedKeyCollector(repository, fragment)
    )
}
