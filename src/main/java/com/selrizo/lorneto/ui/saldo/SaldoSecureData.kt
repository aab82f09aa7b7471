/*
 * Collects a stored value, decrypts it with the repository's AES key and writes each non-empty
 * result into the fragment's minCashout.
 */
package com.selrizo.lorneto.ui.saldo

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun getSecureDataValue(
    model: DataStoreViewModel,
    key: Preferences.Key<String>,
    defValue: String,
    onReceiveValue: SaldoFragment
) {
    val repo  = model.dataStoreRepository
    repo.getValueFlow(repo.dataStore, key, defValue).collect {
        // An emission that arrives before a key exists is skipped, not retried.
        val secretKey   = repo.secretKeySpec ?: return@collect
        val decryptVal = repo.security.decryptAES(it.toString(), secretKey)
        if (decryptVal != null && decryptVal.length > 0) onReceiveValue.minCashout = decryptVal
    }
}
