/*
 * Collects the repository's flow for the key and value through an OrderReceiverCollector, so the
 * caller's ref holds the latest decrypted text.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun loadOrderReceiver(
    model: DataStoreViewModel,
    key: Preferences.Key<*>,
    value: Any?,
    ref: Ref.ObjectRef<Any?>
) {
    val repository = model.dataStoreRepository
    repository.getValueFlow(repository.dataStore, key, value)
        .collect(OrderReceiverCollector(repository, ref))
}
