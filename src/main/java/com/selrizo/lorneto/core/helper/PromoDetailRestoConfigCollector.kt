/*
 * Flow collector that runs each emitted value's string form through security.decryptAES with the
 * repository's secretKeySpec. It parses a non-null result as JSON into a PromoDetailRestoConfig
 * and stores that in the shared ref.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.local.entity.PromoDetailRestoConfig
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class PromoDetailRestoConfigCollector<T>(
    private val repository: DataStoreRepository,
    private val ref: Ref.ObjectRef<PromoDetailRestoConfig>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        repository.secretKeySpec?.let {
            val result = repository.security.decryptAES(value.toString(), it)
            result?.let {
                // Any parse exception stores a default-constructed PromoDetailRestoConfig instead.
                // This includes the one thrown by !! when fromJson yields null. A decrypted value
                // therefore never puts null into ref.
                ref.element = try {
                    Gson().fromJson(it, PromoDetailRestoConfig::class.java)!!
                } catch (e: Exception) {
                    PromoDetailRestoConfig()
                }
            }
        }
    }
}
