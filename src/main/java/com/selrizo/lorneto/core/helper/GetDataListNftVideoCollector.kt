/*
 * Decrypts each emitted preference value and stores the plain text, without parsing, in a
 * caller-supplied reference.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class GetDataListNftVideoCollector(val repo: DataStoreRepository, private val result: Ref.ObjectRef<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A missing key or a null decryption leaves the earlier value untouched.
        repo.secretKeySpec?.let {
            val user = repo.security.decryptAES(value.toString(), it)
            if (user != null){
                result.element = user
            }
        }
    }
}
