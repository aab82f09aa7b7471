package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Decrypts each stored value and parses it into ref; falls back to an empty item on bad JSON.
class ListNftVideoSecureValueCollector(
    private val repository: DataStoreRepository,
    private val ref: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Without a secret key the emission is dropped and ref keeps whatever it held before.
        val secretKeySpec = repository.secretKeySpec ?: return
        // A null value reaches decryptAES as the text "null"; a null decrypt result leaves ref
        // unchanged.
        repository.security.decryptAES(value.toString(), secretKeySpec)?.let {
            val detail: ListAddressItem = try {
                Gson().fromJson(it, ListAddressItem::class.java)
            } catch (e: Exception) {
                ListAddressItem()
            }
            ref.element = detail
        }
    }
}
