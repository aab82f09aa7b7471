/*
 * Decrypts each emitted value with the repository's AES key and writes the plaintext into the
 * shared state reference, so the last successful emission wins.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class OriginSecureValueCollector(
    private val repository: DataStoreRepository,
    private val state: Ref.ObjectRef<String?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A missing key or a null decryption result leaves state unchanged.
        repository.secretKeySpec?.let {
            val decryptedValue = repository.security.decryptAES(value.toString(), it)
            decryptedValue?.let { decryptedString ->
                state.element = decryptedString
            }
        }
    }
}
