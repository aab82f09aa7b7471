/*
 * Decrypts each emitted value with the repository's AES key and parses it as a FaqEntity array,
 * which replaces the shared store as a mutable list.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.local.entity.FaqEntity
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** Decrypts each stored value and parses it as a list of [FaqEntity], falling back to an empty list. */
class FaqOrderCollector<T>(
    private val repository: DataStoreRepository,
    private val store: Ref.ObjectRef<MutableList<FaqEntity>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        repository.apply {
            // A missing key or a null decryptAES result skips the emission and keeps the earlier
            // list.
            secretKeySpec?.also {
                security.decryptAES(value.toString(), it)?.also { orderCart ->
                    try {
                        // If Gson returns null, toMutableList throws and the catch stores an empty
                        // list.
                        store.element = Gson().fromJson(orderCart, Array<FaqEntity>::class.java).toMutableList()
                    } catch (ex: Exception) {
                        store.element = mutableListOf()
                    }
                }
            }
        }
    }
}
