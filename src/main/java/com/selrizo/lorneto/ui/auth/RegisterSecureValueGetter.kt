/*
 * Reads one stored preference as a flow, decrypts each emitted value with the repository's secret
 * key and puts the result in the caller's ref. The function suspends for as long as the flow keeps
 * emitting.
 */
package com.selrizo.lorneto.ui.auth

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun registerSecureValueGetter(
    model: DataStoreViewModel,
    key: Preferences.Key<String>,
    value: Any,
    ref: Ref.ObjectRef<String>
) {
    val repository: DataStoreRepository = model.dataStoreRepository
    val flow = repository.getValueFlow(repository.dataStore, key, value)
    // If the key is missing or decryption returns null, that emission is skipped and ref keeps its
    // last value.
    flow.collect { v ->
        repository.secretKeySpec?.let { secretKey ->
            val dVal = repository.security.decryptAES(v.toString(), secretKey)
            dVal?.let {
                ref.element = dVal
            }
        }
    }
}
