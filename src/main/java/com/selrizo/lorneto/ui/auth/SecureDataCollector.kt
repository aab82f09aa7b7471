/*
 * Turns a flow of stored values into plaintext, decrypting each with the repository's AES key and
 * writing the result into a reference shared with the caller.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Decrypts each emitted value and stores the result when decryption succeeds.
class SecureDataCollector(
    private val repository: DataStoreRepository,
    private val label: Ref.ObjectRef<String?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The key is read again on every emission, so a key set later still applies to later
        // values.
        val spec = repository.secretKeySpec
        if (spec != null) {
            val decrypted = repository.security.decryptAES(value.toString(), spec)
            // A null result leaves label unchanged, so it holds the last value that decrypted.
            decrypted?.let {
                label.element = it
            }
        }
    }
}
