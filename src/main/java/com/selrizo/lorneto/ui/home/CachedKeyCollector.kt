/*
 * Collects flow values, decrypts the string form of each with the repository's key, and writes the
 * plaintext into the fragment's cachedKey.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlinx.coroutines.flow.FlowCollector

class CachedKeyCollector(
    private val repo: DataStoreRepository,
    private val fragment: HomeFragment
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val secretKeySpec = repo.secretKeySpec
        // With no key, or when decryptAES returns null, the value is skipped and cachedKey stays
        // unchanged; a null value decrypts as the text "null".
        if (secretKeySpec != null) {
            val mData = repo.security.decryptAES(value.toString(), secretKeySpec)
            if (mData != null) {
                fragment.apply {
                    cachedKey = mData
                }
            }
        }
    }
}
