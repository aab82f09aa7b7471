package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Decrypts each emitted value and stores the result in ref when a key is available
class SecureDataValueCollector<T>(
    private val repository: DataStoreRepository,
    private val ref: Ref.ObjectRef<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The key is reread on every emission, and a value arriving while it is null is skipped.
        val secret = repository.secretKeySpec
        val decrypted = secret?.let { repository.security.decryptAES(value.toString(), it) }
        // A null result leaves ref unchanged, so ref holds the last successful decryption.
        if (decrypted != null) {
            ref.element = decrypted
        }
    }
}
