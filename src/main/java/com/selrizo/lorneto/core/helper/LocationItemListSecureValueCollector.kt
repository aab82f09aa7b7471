package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.form.DataCartShopItem
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Decrypts each stored value and parses it into a mutable list in ref; falls back to an empty list on bad JSON.
class LocationItemListSecureValueCollector(
    private val repository: DataStoreRepository,
    private val ref: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Without a secret key, or when decryptAES returns null, ref keeps its previous list.
        val secretKeySpec = repository.secretKeySpec ?: return
        repository.security.decryptAES(value.toString(), secretKeySpec)?.let {
            val detail: MutableList<DataCartShopItem> = try {
                // Parsed as an array, then copied into a new mutable list, so callers may add or
                // remove items.
                Gson().fromJson(it, Array<DataCartShopItem>::class.java).toMutableList()
            } catch (e: Exception) {
                mutableListOf()
            }
            ref.element = detail
        }
    }
}
