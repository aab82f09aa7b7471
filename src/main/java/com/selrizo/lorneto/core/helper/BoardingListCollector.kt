/*
 * Decrypts every value from a DataStore flow with the repository's AES key and parses it with Gson
 * as a JSON array of CustomeBoardingEntity, writing the list to the shared ref.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.local.entity.CustomeBoardingEntity
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class BoardingListCollector(
    private val repository: DataStoreRepository,
    private val ref: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val secretKeySpec = repository.secretKeySpec
        // A missing key or a null decryption result leaves ref untouched for that emission.
        if (secretKeySpec != null) {
            val boardingListData = repository.security.decryptAES(value.toString(), secretKeySpec)
            if (boardingListData != null) {
                ref.element = try {
                    Gson().fromJson(
                        boardingListData,
                        Array<CustomeBoardingEntity>::class.java
                    ).toList()
                } catch (e: Exception) {
                    // Unparseable or empty text still overwrites ref, with an empty list.
                    listOf<CustomeBoardingEntity>()
                }
            }
        }
    }
}
