/*
 * Decrypts each emission with the repository key, parses the JSON map and stores
 * timer_prepare_resto in result as a Long.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.utils.jsonToMap
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Mendekripsi nilai tersimpan dan membaca "timer_prepare_resto" sebagai Long;
 * nilai lama dipertahankan bila parsing gagal.
 */
class TimerPreparedRestoCollector(
    private val savedRepository: DataStoreRepository,
    private val result: Ref.LongRef
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // No key or a null decryption skips the emission.
        savedRepository.secretKeySpec?.let { key ->
            savedRepository.security.decryptAES(value.toString(), key)?.let { json ->
                val mapData = jsonToMap(json)
                result.element = try {
                    // A missing entry becomes "null", failing toLong, so the old value stays;
                    // "120" gives 120.
                    mapData["timer_prepare_resto"].toString().toLong()
                } catch (e: Exception) {
                    result.element
                }
            }
        }
    }
}
