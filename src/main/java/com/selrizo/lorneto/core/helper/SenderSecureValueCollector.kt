/*
 * Decrypts each emission with the repository's AES key, parses the plaintext as a single
 * DataItemCourier JSON object with Gson, and stores it in the shared state reference.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class SenderSecureValueCollector(
    private val repository: DataStoreRepository,
    private val state: Ref.ObjectRef<DataItemCourier?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        repository.secretKeySpec?.let {
            val decryptedValue = repository.security.decryptAES(value.toString(), it)
            decryptedValue?.let { decryptedString ->
                val gson = Gson()
                var database: DataItemCourier

                try {
                    // The !! turns a null Gson result, such as for empty input, into an exception,
                    // so both that case and parse errors fall back to a default DataItemCourier().
                    database = gson.fromJson(decryptedString, DataItemCourier::class.java)!!
                } catch (e: Exception) {
                    database = DataItemCourier()
                }

                state.element = database
            }
        }
    }
}
