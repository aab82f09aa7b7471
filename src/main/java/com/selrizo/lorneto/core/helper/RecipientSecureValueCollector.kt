/*
 * Decrypts each emission with the repository's AES key, parses the plaintext as a JSON array of
 * DataItemCourier with Gson, and stores it as a mutable list in the shared state reference.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class RecipientSecureValueCollector(
    private val repository: DataStoreRepository,
    private val state: Ref.ObjectRef<MutableList<DataItemCourier>?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Only a missing key or a null decryption result leaves state untouched.
        repository.secretKeySpec?.let {
            val decryptedValue = repository.security.decryptAES(value.toString(), it)
            decryptedValue?.let { decryptedString ->
                val gson = Gson()
                var database: MutableList<DataItemCourier>

                // Any exception while parsing yields an empty list, so state is still overwritten
                // rather than keeping older data.
                try {
                    database = gson.fromJson(
                        decryptedString,
                        Array<DataItemCourier>::class.java,
                    ).toMutableList()
                } catch (e: Exception) {
                    database = mutableListOf()
                }

                state.element = database
            }
        }
    }
}
