/*
 * Decrypts each value emitted by a DataStore flow with the repository's AES key and stores the
 * result as the fragment's maxRange.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlinx.coroutines.flow.FlowCollector

class SecureValueCollector(
    private val dataStoreRepository: DataStoreRepository,
    private val fragment: RestoFragment
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        dataStoreRepository.getSecretKeySpec()?.let { ks ->
            dataStoreRepository.security.decryptAES(
                value.toString(), ks
            )?.apply {
                // A missing key or an empty result leaves maxRange unchanged, and a non-numeric
                // result makes toInt throw.
                if (this.isNotEmpty()) {
                    fragment.maxRange = toInt()
                }
            }
        }
    }
}
