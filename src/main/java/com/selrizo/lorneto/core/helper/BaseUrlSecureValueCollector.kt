/*
 * Decrypts each value a flow emits, as text, with the repository's AES key and writes the result
 * into the shared reference; if the key or the decryption gives null, the reference keeps its old
 * value.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class BaseUrlSecureValueCollector(
    private val repository: DataStoreRepository,
    private val state: Ref.ObjectRef<String?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        repository.getSecretKeySpec()?.let {
            repository.security.decryptAES(value.toString(), it)?.let { decrypted ->
                state.element = decrypted
            }
        }
    }
}
