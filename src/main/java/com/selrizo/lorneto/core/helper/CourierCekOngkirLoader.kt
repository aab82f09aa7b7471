/*
 * Feeds the DataStore flow for key, defaulting to value, into a CourierCekOngkirCollector, handing
 * it the repository and a ref that holds a nullable DataCourierItem.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.data.response.lorneto.DataCourierItem
import kotlin.jvm.internal.Ref

class CourierCekOngkirLoader(
    private val model: DataStoreViewModel,
    private val key: Preferences.Key<*>,
    private val value: Any?,
    private val ref: Ref.ObjectRef<DataCourierItem?>
) {
    suspend fun load() {
        val repository = model.dataStoreRepository
        // load suspends as long as the flow keeps emitting.
        repository.getValueFlow(repository.dataStore, key, value).collect(
            CourierCekOngkirCollector(repository, ref)
        )
    }
}
