package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Decrypts each stored value and parses it into ref; falls back to an empty item on bad JSON.
class LocationSecureValueCollector(
    private val repository: DataStoreRepository,
    private val ref: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // No secret key means this emission is skipped and ref keeps its earlier value.
        val secretKeySpec = repository.secretKeySpec ?: return
        repository.security.decryptAES(value.toString(), secretKeySpec)?.let {
            val detail: ListAddressItem = try {
                Gson().fromJson(it, ListAddressItem::class.java)
            } catch (e: Exception) {
                ListAddressItem()
            }
            // A parse failure still overwrites ref, so an earlier good item is replaced by an
            // empty one.
            ref.element = detail
        }
    }
}
