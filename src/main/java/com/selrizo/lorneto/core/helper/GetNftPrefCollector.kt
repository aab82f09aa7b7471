/*
 * Turns each emitted stored value into a CustomeConfigNft by decrypting it with the repository's
 * AES key and parsing the JSON with Gson, then passes it to the callback; getNftPrefSecureData
 * uses it as its collector.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.local.entity.CustomeConfigNft
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class GetNftPrefCollector(
    private val repository: DataStoreRepository,
    private val callback: (CustomeConfigNft) -> Unit
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        repository.secretKeySpec?.let { key ->
            val data = repository.security.decryptAES(value.toString(), key)
            if (data != null) {
                // A stored config that cannot be parsed is ignored
                try {
                    val config = Gson().fromJson(data, CustomeConfigNft::class.java)
                    // Gson returns null for empty input, so the !! throws and the catch drops that
                    // value.
                    callback(config!!)
                } catch (e: Exception) {
                }
            }
        }
    }
}
