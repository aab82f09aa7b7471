/*
 * Decrypts each DataStore flow emission with the repository's AES key, parses it with Gson as one
 * BoardingNftEntity, not a list, and stores it in the shared ref.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.local.entity.BoardingNftEntity
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class BoardingNftListCollector(
    private val repository: DataStoreRepository,
    private val ref: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val secretKeySpec = repository.secretKeySpec
        if (secretKeySpec != null) {
            val boardingListData = repository.security.decryptAES(value.toString(), secretKeySpec)
            if (boardingListData != null) {
                ref.element = try {
                    // The !! turns a null parse result, as for empty text, into an exception, so
                    // the catch stores a default BoardingNftEntity instead of null.
                    Gson().fromJson(boardingListData, BoardingNftEntity::class.java)!!
                } catch (e: Exception) {
                    BoardingNftEntity()
                }
            }
        }
    }
}
