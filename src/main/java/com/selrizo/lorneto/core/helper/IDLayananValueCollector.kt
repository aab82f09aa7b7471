/*
 * Decrypts each emitted value and stores it, parsed as an Int, in the shared IntRef, overwriting
 * any earlier value.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class IDLayananValueCollector(
    private val repository: DataStoreRepository,
    private val state: Ref.IntRef
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A decrypted string that is not a valid Int makes toInt throw NumberFormatException,
        // which ends collection with that exception.
        repository.secretKeySpec?.let { decryptionKey ->
            repository.security.decryptAES(value.toString(), decryptionKey)?.let { decryptedValue ->
                state.element = decryptedValue.toInt()
            }
        }
    }
}
