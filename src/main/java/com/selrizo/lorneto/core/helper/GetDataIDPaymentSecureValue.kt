/*
 * Collects the repository's value flow for key and defaultValue with IDPaymentValueCollector,
 * handing it the repository and result.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun getDataIDPaymentSecureValue(
    model: DataStoreViewModel,
    key: Preferences.Key<Any?>,
    defaultValue: Any?,
    result: Ref.ObjectRef<Any?>
) {
    val repo = model.dataStoreRepository
    // This call suspends for as long as the flow keeps emitting.
    repo.getValueFlow(repo.dataStore, key, defaultValue)
        .collect(IDPaymentValueCollector(repo, result))
}
