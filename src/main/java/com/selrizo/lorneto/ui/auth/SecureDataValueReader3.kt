/*
 * Reads one DataStore preference and places its decrypted text in the caller's reference,
 * repeating the decrypt-and-store steps used by the other readers.
 */
package com.selrizo.lorneto.ui.auth

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

suspend fun readSecureDataValue3(
    model: DataStoreViewModel,
    key: Preferences.Key<Any?>,
    defaultValue: Any,
    label: Ref.ObjectRef<String?>
) {
    val repository = model.dataStoreRepository
    // Every emitted value, including the default, goes through the collector below until
    // collection ends.
    repository.getValueFlow(
        repository.dataStore,
        key,
        defaultValue
    ).collect(object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val spec = repository.secretKeySpec
            // A missing key skips decryption entirely and leaves label as it was.
            if (spec != null) {
                val decrypted = repository.security.decryptAES(value.toString(), spec)
                // A failed decryption gives null and is ignored, so label only ever holds a
                // successful result.
                decrypted?.let {
                    label.element = it
                }
            }
        }
    })
}
