/*
 * A flow collector that decrypts every emitted value with the repository's AES key and writes the
 * plain text into a shared string reference.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decrypts each collected value and stores it in [result].
 */
class NextOtpCollector(
    private val dataStoreRepository: DataStoreRepository,
    private val result: Ref.ObjectRef<String>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The key spec is read again on each emit.
        val secretKeySpec = dataStoreRepository.secretKeySpec
        if (secretKeySpec != null) {
            val decryptedOtp = dataStoreRepository.security.decryptAES(
                value.toString(),
                secretKeySpec
            )
            // Nothing is written when the key is missing or decryption yields null, so result
            // keeps its previous value.
            if (decryptedOtp != null) {
                result.element = decryptedOtp
            }
        }
    }
}
