/*
 * Decrypts each emitted value with the repository's AES key, parses it with Gson and overwrites
 * the shared store, so the latest emission wins.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.response.lorneto.DataCheckoutShop
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** Decrypts each stored value and parses it as a [DataCheckoutShop], falling back to an empty one. */
class CartShopOrderCollector<T>(
    private val repository: DataStoreRepository,
    private val store: Ref.ObjectRef<DataCheckoutShop>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        repository.apply {
            // With no key, or a null decryptAES result, store keeps its previous element.
            secretKeySpec?.also {
                security.decryptAES(value.toString(), it)?.also { orderCart ->
                    try {
                        // !! turns a null Gson result into an exception, so the catch below also
                        // covers that case.
                        store.element = Gson().fromJson(orderCart, DataCheckoutShop::class.java)!!
                    } catch (ex: Exception) {
                        store.element = DataCheckoutShop()
                    }
                }
            }
        }
    }
}
