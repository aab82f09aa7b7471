/*
 * Flow collector that passes each emitted value's string form and the repository's secretKeySpec
 * to security.decryptAES. It stores any non-null result in the shared ref, replacing the previous
 * one.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ReferralCloseCollector<T>(
    private val repository: DataStoreRepository,
    private val ref: Ref.ObjectRef<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // When no key is set, or decryption returns null, the emission is skipped and ref is left
        // unchanged.
        repository.secretKeySpec?.let {
            val result = repository.security.decryptAES(value.toString(), it)
            result?.let {
                ref.element = it
            }
        }
    }
}
