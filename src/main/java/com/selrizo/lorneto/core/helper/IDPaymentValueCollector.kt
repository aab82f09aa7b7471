/*
 * Decrypts each emitted value and parses its JSON into a CustomePaymentEntity held in the shared
 * state box, replacing any earlier one.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class IDPaymentValueCollector(
    private val repository: DataStoreRepository,
    private val state: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // With no key spec or a null decryption result, state keeps its previous value.
        repository.secretKeySpec?.let { decryptionKey ->
            repository.security.decryptAES(value.toString(), decryptionKey)?.let { decryptedValue ->
                state.element = try {
                    Gson().fromJson(decryptedValue, CustomePaymentEntity::class.java)!!
                } catch (exception: Exception) {
                    // Malformed JSON, or empty input that Gson turns into null and !! rejects,
                    // leaves a default-constructed entity.
                    CustomePaymentEntity()
                }
            }
        }
    }
}
