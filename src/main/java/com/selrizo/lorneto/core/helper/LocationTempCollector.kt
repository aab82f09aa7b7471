/*
 * Decrypts each emitted value with the repository's secretKeySpec and parses it as a
 * ListAddressItem into the shared ref, so a later emission overwrites an earlier one.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class LocationTempCollector(private val repository: DataStoreRepository,private val ref: Ref.ObjectRef<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A missing key or a null decryption result skips the emission, leaving the ref unchanged.
        repository.secretKeySpec?.let { secretKeySpec ->
            repository.security.decryptAES(
                value.toString(),
                secretKeySpec
            )?.let {
                try {
                    val gson = Gson()


                    // The !! makes a null parse result throw, so it reaches the fallback too.
                    ref.element = gson.fromJson(it, ListAddressItem::class.java)!!
                } catch (e: Exception) {
                    // Unparseable or empty data falls back to a default item
                    ref.element = ListAddressItem()
                }
            }
        }
    }
}
