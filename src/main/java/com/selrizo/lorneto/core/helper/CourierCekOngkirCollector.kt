/*
 * Decrypts each string a flow emits with the repository's AES key, parses it as JSON into a
 * DataCourierItem and puts it in the shared reference. The latest emission wins, and the caller
 * reads state.element after collecting.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.response.lorneto.DataCourierItem
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class CourierCekOngkirCollector(
    private val repository: DataStoreRepository,
    private val state: Ref.ObjectRef<DataCourierItem?>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        repository.secretKeySpec?.let { secretKey ->
            val json = repository.security.decryptAES(value.toString(), secretKey)
            json?.let { item ->
                val courier = try {
                    Gson().fromJson(item, DataCourierItem::class.java)!!
                } catch (e: Exception) {
                    DataCourierItem()
                }
                state.element = courier
            }
        }
    }
}
