/*
 * Collects the repository's flow for the key and value, passing each emission to a
 * SenderSecureValueCollector built from the same repository and the caller's ref.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import kotlin.jvm.internal.Ref

suspend fun loadLocationSender(
    model: DataStoreViewModel,
    key: Preferences.Key<*>,
    value: Any?,
    ref: Ref.ObjectRef<DataItemCourier?>
) {
    val repository = model.dataStoreRepository
    repository.getValueFlow(repository.dataStore, key, value)
        .collect(SenderSecureValueCollector(repository, ref))
}
