/*
 * Decrypts each value a flow emits with the repository's key and writes the plain text into the
 * shared ref, so callers read the latest decrypted value after collection.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class RegisterSecureValueCollector3<T>(
    private val repository: DataStoreRepository,
    private val ref: Ref.ObjectRef<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        repository.secretKeySpec?.let { key ->
            val dVal = repository.security.decryptAES(value.toString(), key)
            // A null result leaves the ref holding its previous value.
            dVal?.let {
                ref.element = dVal
            }
        }
    }

}
