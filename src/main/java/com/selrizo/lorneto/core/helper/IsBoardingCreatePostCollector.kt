/*
 * Decrypts each stored create-post boarding value from a preferences flow with the repository's
 * AES key, logs the plain text through helper, and writes it to the shared isBoardingCreatePost
 * reference.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.extensions.logError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decrypts the stored flag; a blank value falls back to "1".
 */
internal class IsBoardingCreatePostCollector<T>(private val repository: DataStoreRepository, private val helper: ApiHelper, private val isBoardingCreatePost: Ref.ObjectRef<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val key = repository.getSecretKeySpec()
        // With no key, or a null decryption result, nothing is logged and the reference keeps its
        // previous value.
        if (key != null) {
            val decrypted = repository.security.decryptAES(value.toString(), key)
            if (decrypted != null) {
                helper.logError("getIsBoardingCreatePost: $decrypted")
                // Blank or whitespace-only text, for example three spaces, becomes "1"; any other
                // text is stored untrimmed.
                if (decrypted.trim().isBlank()) {
                    isBoardingCreatePost.element = "1"
                } else {
                    isBoardingCreatePost.element = decrypted
                }
            }
        }
    }
}
