/*
 * Collects the repository's value flow for key and defaultValue with the cart order collector, so
 * result gets the last parsed list.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun getDataListCartOrderSecureValue(
    model: DataStoreViewModel,
    key: Preferences.Key<Any?>,
    defaultValue: Any?,
    result: Ref.ObjectRef<Any?>
){
    val repo = model.dataStoreRepository
    repo.getValueFlow(repo.dataStore, key, defaultValue)
        .collect(GetDataListCartOrderCollector(repo, result))
}
