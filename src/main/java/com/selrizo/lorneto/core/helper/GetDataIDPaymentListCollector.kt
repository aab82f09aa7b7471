/*
 * Decrypts each emitted preference value and parses it as a JSON array of payment entities into a
 * caller-supplied reference.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class GetDataIDPaymentListCollector(val repo: DataStoreRepository, private val result: Ref.ObjectRef<Any?>) :
    FlowCollector<Any?> {
    /**
     * Without a key, or when decryption yields null, the emission is ignored and the reference
     * keeps its earlier value.
     */
    override suspend fun emit(value: Any?) {
        repo.secretKeySpec?.let {
            val user = repo.security.decryptAES(value.toString(), it)
            if (user != null) {
                // Malformed JSON yields an empty list
                val list: MutableList<CustomePaymentEntity> = try {
                     Gson().fromJson(user,  Array<CustomePaymentEntity>::class.java).toMutableList()
                } catch (ex: Exception) {
                    mutableListOf()
                }
                // Later emissions overwrite earlier ones.
                result.element = list
            }
        }
    }
}
