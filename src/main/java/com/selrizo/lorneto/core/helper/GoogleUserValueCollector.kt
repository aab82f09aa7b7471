/*
 * Decrypts each emitted value and parses the JSON into a CustomeGoogleAccount held in the shared
 * state box, replacing any earlier one.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.local.entity.CustomeGoogleAccount
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class GoogleUserValueCollector(
    private val repository: DataStoreRepository,
    private val state: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Without a key spec, or when decryption gives null, the emission is skipped and state
        // keeps its old value.
        repository.secretKeySpec?.let { decryptionKey ->
            repository.security.decryptAES(value.toString(), decryptionKey)?.let { decryptedValue ->
                state.element = try {
                    Gson().fromJson(decryptedValue, CustomeGoogleAccount::class.java)!!
                } catch (exception: Exception) {
                    // Malformed JSON, or the null Gson returns for empty input hitting !!, falls
                    // back to a default-constructed account.
                    CustomeGoogleAccount()
                }
            }
        }
    }
}
