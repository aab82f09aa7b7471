/*
 * Loads the stored transaction id by collecting its preference flow, decrypting each value with
 * the repository's AES key and writing the result into the supplied Ref. The call suspends while
 * collection runs, and the Ref holds the most recently decrypted emission.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

suspend fun DataStoreViewModel.getTransactionIdValue(
    valueKey: Preferences.Key<String>,
    valueDefault: Any,
    tx_idDataStore: Ref.ObjectRef<String?>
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
                if (secretKeySpec != null) {
                    val valueDec = repository.security.decryptAES(
                        value.toString(),
                        secretKeySpec
                    )

                    // A null decryption result leaves the transaction id Ref unchanged.
                    if (valueDec != null) {
                        tx_idDataStore.element = valueDec
                    }
                }
            }
        })
    }
}
