/*
 * Collects values from a DataStore flow, decrypts each one with the repository's AES key and
 * stores the plaintext in the shared result reference.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FcmNeedUpdateCollector(
    private val savedRepository: DataStoreRepository,
    private val result: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Without a key, or when decryption returns null, result keeps its previous value; each
        // later successful emission overwrites it.
        savedRepository.secretKeySpec?.let {
            val dataDecrypt = savedRepository.security.decryptAES(
                value.toString(),
                it
            )
            dataDecrypt?.let {
                result.element = it
            }
        }
    }
}
