/*
 * Decrypts each flow emission with the repository's AES key and stores the plaintext in the shared
 * label. When there is no key or decryption yields null, the label keeps its value.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class VersionCodeCollector(private val repository: DataStoreRepository, private val label: Ref.ObjectRef<String>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        repository.secretKeySpec?.let { repository.security.decryptAES(value.toString(), it) }?.let { label.element = it }
    }
}
