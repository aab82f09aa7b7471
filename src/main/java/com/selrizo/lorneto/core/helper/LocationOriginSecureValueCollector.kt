package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Decrypts each stored value and parses it into ref; falls back to an empty item on bad JSON.
class LocationOriginSecureValueCollector(
    private val repository: DataStoreRepository,
    private val ref: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // With no secret key the emission is skipped and ref keeps its previous value.
        val secretKeySpec = repository.secretKeySpec ?: return
        repository.security.decryptAES(value.toString(), secretKeySpec)?.let {
            val detail: ListAddressItem = try {
                Gson().fromJson(it, ListAddressItem::class.java)
            } catch (e: Exception) {
                ListAddressItem()
            }
            // Bad JSON still reaches this line, so an empty item replaces any earlier good one.
            ref.element = detail
        }
    }
}
