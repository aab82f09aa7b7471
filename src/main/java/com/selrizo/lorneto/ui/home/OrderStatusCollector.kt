/*
 * Collects flow values, decrypts the text form of each with the repository's key, and writes the
 * plaintext into the fragment's orderStatus.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlinx.coroutines.flow.FlowCollector

class OrderStatusCollector(
    private val repo: DataStoreRepository,
    private val fragment: HomeFragment
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val secretKeySpec = repo.secretKeySpec
        // If there is no key, or decryptAES returns null, orderStatus keeps its earlier value; a
        // null emission is decrypted as "null".
        if (secretKeySpec != null) {
            val mData = repo.security.decryptAES(value.toString(), secretKeySpec)
            if (mData != null) {
                fragment.apply {
                    orderStatus = mData
                }
            }
        }
    }
}
