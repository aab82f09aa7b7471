/*
 * Collects the repository's value flow for key and defaultValue with the payment list collector,
 * and callers read result afterwards.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun getDataIDPaymentListSecureValue(
    model: DataStoreViewModel,
    key: Preferences.Key<Any?>,
    defaultValue: Any?,
    result: Ref.ObjectRef<Any?>
) {
    val repo = model.dataStoreRepository
    // Only the collector writes result, so result stays unchanged if nothing decrypts.
    repo.getValueFlow(repo.dataStore, key, defaultValue)
        .collect(GetDataIDPaymentListCollector(repo, result))
}
