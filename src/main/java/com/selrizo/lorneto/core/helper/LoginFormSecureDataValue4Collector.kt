/*
 * Collects preference values, decrypts each with AES using the repository's secret key, and writes
 * the plaintext into the shared retval reference.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class LoginFormSecureDataValue4Collector<T>(private val dataStoreRepository: DataStoreRepository,
    private val retval                                                         : Ref.ObjectRef<String?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val key = dataStoreRepository.secretKeySpec
        // With no key, or when decryption returns null, retval keeps its previous value, so the
        // last successful decryption wins.
        if (key != null) {
            // The value goes through toString, so any emitted type is treated as text.
            val decrypt = dataStoreRepository.security.decryptAES((value.toString()), key)
            if (decrypt != null) {
                retval.element = decrypt
            }
        }
    }
}
