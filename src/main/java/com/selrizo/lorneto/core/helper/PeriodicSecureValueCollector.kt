/*
 * Decrypts each emitted value with the repository's AES key and overwrites the shared state
 * reference with the resulting plaintext.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class PeriodicSecureValueCollector(
    private val repository: DataStoreRepository,
    private val state: Ref.ObjectRef<String?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Nothing is written while no key is set.
        repository.secretKeySpec?.let {
            // A null emission reaches decryptAES as the string "null".
            val decryptedValue = repository.security.decryptAES(value.toString(), it)
            decryptedValue?.let { decryptedString ->
                state.element = decryptedString
            }
        }
    }
}
