/*
 * Decrypts each DataStore flow emission with the repository's AES key and parses it as a
 * DataPesanan for the shared ref.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.response.lorneto.DataPesanan
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class CartOrderCollector(
    private val repository: DataStoreRepository,
    private val ref: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val secretKeySpec = repository.secretKeySpec
        // No key or a null decryption leaves ref as it was.
        if (secretKeySpec != null) {
            val data = repository.security.decryptAES(value.toString(), secretKeySpec)
            if (data != null) {
                ref.element = try {
                    // A null result from Gson trips !!, so null and malformed JSON both store a
                    // default DataPesanan.
                    Gson().fromJson(data, DataPesanan::class.java)!!
                } catch (e: Exception) {
                    DataPesanan()
                }
            }
        }
    }
}
