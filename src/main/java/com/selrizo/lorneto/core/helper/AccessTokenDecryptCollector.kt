/*
 * Decrypts each emitted value with the repository's AES key and stores the plain text in the
 * shared reference, leaving the previous value in place when no key exists or decryption returns
 * null.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class AccessTokenDecryptCollector(
    private val repository: DataStoreRepository,
    private val result: Ref.ObjectRef<String>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val keySpec = repository.secretKeySpec
        if (keySpec != null) {
            val decodedData = repository.security.decryptAES(value.toString(), keySpec)
            if (decodedData != null) {
                result.element = decodedData
            }
        }
    }
}
