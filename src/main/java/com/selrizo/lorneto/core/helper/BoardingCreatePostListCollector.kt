/*
 * Decrypts each DataStore flow emission with the repository's AES key, parses it as a JSON array
 * of BoardingCreatePostEntity and stores the list in the shared ref.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.local.entity.BoardingCreatePostEntity
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class BoardingCreatePostListCollector(
    private val repository: DataStoreRepository,
    private val ref: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val secretKeySpec = repository.secretKeySpec
        // Without a key, or when decryption returns null, the emission is skipped and ref keeps
        // its earlier content.
        if (secretKeySpec != null) {
            val boardingListData = repository.security.decryptAES(value.toString(), secretKeySpec)
            if (boardingListData != null) {
                ref.element = try {
                    Gson().fromJson(
                        boardingListData,
                        Array<BoardingCreatePostEntity>::class.java
                    ).toList()
                } catch (e: Exception) {
                    // Malformed or empty JSON yields an empty list rather than an error; for empty
                    // text Gson returns null and toList throws.
                    listOf<BoardingCreatePostEntity>()
                }
            }
        }
    }
}
