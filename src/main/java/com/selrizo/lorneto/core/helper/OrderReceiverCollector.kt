/*
 * Decrypts each emitted value with the repository's secretKeySpec and stores the decrypted text in
 * the shared ref as is, without parsing.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class OrderReceiverCollector(private val repository: DataStoreRepository,private val ref: Ref.ObjectRef<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // No key or a null decryption result leaves the ref unchanged.
        repository.secretKeySpec?.let {
            repository.security.decryptAES(
                value.toString(),
                it
            )?.let {

               ref.element = it
            }
        }
    }
}
