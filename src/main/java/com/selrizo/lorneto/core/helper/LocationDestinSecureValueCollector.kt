package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Decrypts each stored value and parses it into ref; falls back to an empty item on bad JSON.
class LocationDestinSecureValueCollector(
    private val repository: DataStoreRepository,
    private val ref: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Emissions arriving before a secret key exists are ignored and leave ref untouched.
        val secretKeySpec = repository.secretKeySpec ?: return
        // A null decrypt result also leaves ref untouched; only a decrypted string reaches the
        // parser.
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
