/*
 * Feeds the DataStore flow for the given key and default value into a
 * BoardingCreatePostListCollector, which fills the shared ref.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

class BoardingCreatePostListLoader(
    private val model: DataStoreViewModel,
    private val key: Preferences.Key<*>,
    private val value: Any?,
    private val ref: Ref.ObjectRef<Any?>
) {
    suspend fun load() {
        val repository = model.dataStoreRepository
        // Each emission overwrites ref, and load stays suspended while the flow is active.
        repository.getValueFlow(repository.dataStore, key, value).collect(
            BoardingCreatePostListCollector(repository, ref)
        )
    }
}
