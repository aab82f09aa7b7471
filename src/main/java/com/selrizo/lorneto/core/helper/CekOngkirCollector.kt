/*
 * Decrypts each emitted value with the repository's AES key, parses it into a RideCekOngkir with
 * Gson and overwrites the shared store, so the last emission wins.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** Decrypts each stored value and parses it as a [RideCekOngkir], falling back to an empty one. */
class CekOngkirCollector<T>(
    private val repository: DataStoreRepository,
    private val store: Ref.ObjectRef<RideCekOngkir>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        repository.apply {
            // When the key is null or decryption yields null, the emission is dropped and the
            // earlier element stays.
            secretKeySpec?.also {
                security.decryptAES(value.toString(), it)?.also { orderCart ->
                    try {
                        // A null Gson result fails at !! and falls to the catch.
                        store.element = Gson().fromJson(orderCart, RideCekOngkir::class.java)!!
                    } catch (ex: Exception) {
                        store.element = RideCekOngkir()
                    }
                }
            }
        }
    }
}
