/*
 * Flow collector that AES-decrypts the string form of each emitted value and stores the result as
 * the fragment's minNominal.
 */
package com.selrizo.lorneto.ui.saldo

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlinx.coroutines.flow.FlowCollector

class SecureValueCollector<T>(
    private val repo: DataStoreRepository,
    private val fragment: SaldoRekeningFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values are dropped when there is no key, and a null or empty decryption leaves
        // minNominal unchanged.
        repo.secretKeySpec?.let {
            val pass = repo.security.decryptAES(value.toString(), it)
            if (pass != null) {
                if (pass.isNotEmpty()) {
                    fragment.minNominal = pass
                }
            }
        }
    }
}
