/*
 * Decrypts each emission with the repository's AES key, parses the plaintext as a JSON array of
 * RutePerjalananItem with Gson, and stores the read-only list in the shared state reference.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class RouteSecureValueCollector(
    private val repository: DataStoreRepository,
    private val state: Ref.ObjectRef<List<RutePerjalananItem>?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        repository.secretKeySpec?.let {
            val decryptedValue = repository.security.decryptAES(value.toString(), it)
            decryptedValue?.let { decryptedString ->
                val gson = Gson()
                var database: List<RutePerjalananItem>

                // Malformed or non-array plaintext throws here and falls back to an empty list,
                // which still replaces the previous state.
                try {
                    database = gson.fromJson(
                        decryptedString,
                        Array<RutePerjalananItem>::class.java,
                    ).toList()
                } catch (e: Exception) {
                    database = emptyList()
                }

                state.element = database
            }
        }
    }
}
