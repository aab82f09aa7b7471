/*
 * Collector that decrypts each emitted location-check value with the repository's AES key and
 * stores the plain text in the shared sIsCheckLocation reference.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decrypts the stored location check value into [sIsCheckLocation].
 */
internal class IsCheckLocationCollector<T>(
    private val repository: DataStoreRepository,
    private val sIsCheckLocation: Ref.ObjectRef<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val key = repository.getSecretKeySpec()
        // A missing key or a null decryption result skips the value, leaving sIsCheckLocation as
        // it was; the emitted value's toString() is what gets decrypted.
        if (key != null) {
            val decrypted = repository.security.decryptAES(value.toString(), key)
            if (decrypted != null) {
                sIsCheckLocation.element = decrypted
            }
        }
    }
}
