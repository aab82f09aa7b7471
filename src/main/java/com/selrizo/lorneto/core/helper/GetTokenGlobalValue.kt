/*
 * Reads a string preference as a flow from the data store repository and decrypts each emitted
 * value with AES, storing the plaintext in the caller's Ref. Collection suspends until the flow
 * completes, so each later emission overwrites the Ref.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

suspend fun DataStoreViewModel.getTokenGlobalValue(valueKey: Preferences.Key<String>, valueDefault: Any,
                                                   tokenGlobal: Ref.ObjectRef<String?>
) {
    val repository = dataStoreRepository
    repository.getValueFlow(
        repository.dataStore,
        valueKey,
        valueDefault
    ).apply {
        collect(object : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                val secretKeySpec = repository.secretKeySpec
                // Without a key, emissions are skipped and the Ref keeps its prior value.
                if (secretKeySpec != null) {
                    val valueDec = repository.security.decryptAES(
                        value.toString(),
                        secretKeySpec
                    )

                    if (valueDec != null) {
                        tokenGlobal.element = valueDec
                    }
                }
            }
        })
    }
}
