/*
 * Decrypts each emission with the repository key and stores the decrypted text in result unparsed,
 * replacing any earlier value.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Mendekripsi nilai tersimpan dan menyimpan hasilnya apa adanya ke [result].
 */
class TokenCallbackSecondCollector(
    private val savedRepository: DataStoreRepository,
    private val result: Ref.ObjectRef<String>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // No key or a null decryption leaves result unchanged.
        savedRepository.secretKeySpec?.let { key ->
            savedRepository.security.decryptAES(value.toString(), key)?.let { json ->
                result.element = json
            }
        }
    }
}
