/*
 * Collects a string preference's flow through AccessTokenBearerDecryptCollector, so the caller's
 * result reference ends up holding the decrypted value; the call suspends until that flow
 * completes.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun loadAccessTokenBearer(
    model: DataStoreViewModel,
    key: Preferences.Key<String>,
    defaultValue: Any,
    result: Ref.ObjectRef<String>
) {
    return model.dataStoreRepository.getValueFlow(model.dataStoreRepository.dataStore, key, defaultValue).collect(
        collector = AccessTokenBearerDecryptCollector(
            repository = model.dataStoreRepository,
            result = result
        )
    )
}
