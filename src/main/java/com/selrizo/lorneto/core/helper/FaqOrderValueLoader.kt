/*
 * Collects the value stored under key in the view model's DataStore repository, handing each
 * emission to a FaqOrderCollector that writes into the caller's state box.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.local.entity.FaqEntity
import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun loadFaqOrderValue(
    model: DataStoreViewModel,
    key: Preferences.Key<Any?>,
    defaultValue: Any?,
    state: Ref.ObjectRef<MutableList<FaqEntity>>
) {
    val repository = model.dataStoreRepository
    repository.getValueFlow(repository.dataStore, key, defaultValue).collect(
        FaqOrderCollector<Any?>(repository, state)
    )
}
