/*
 * Decrypts each emitted preference value and parses it as a JSON array of cart order heads into a
 * caller-supplied reference.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.local.entity.HeadCartOrder
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class GetDataListCartOrderCollector(
    val repo: DataStoreRepository,
    private val result: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Without a key, or with a null decryption, the emission is ignored.
        repo.secretKeySpec?.let {
            val user = repo.security.decryptAES(value.toString(), it)
            if (user != null) {
                // Malformed JSON yields an empty list
                val list: MutableList<HeadCartOrder> = try {
                     // A null parse result also throws here, so it too ends up as an empty list.
                     Gson().fromJson(user,  Array<HeadCartOrder>::class.java).toMutableList()
                } catch (ex: Exception) {
                    mutableListOf()
                }
                // Each emission replaces the earlier list.
                result.element = list
            }
        }
    }
}
