/*
 * Encrypts the value's toString text with AES using the repository's secret key spec, then writes
 * it to the data store under the given key.
 */
package com.lorneto.food.ui.checkout

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.setSecureDataValue(key: Preferences.Key<String>, value: Any) {
    val repository = dataStoreRepository
    val spec = repository.getSecretKeySpec()
    // If either the key spec or the encryption result is null, nothing is written and no error is
    // raised.
    if (spec != null) {
        val encrypted = repository.getSecurity().encryptAES(value.toString(), spec)
        if (encrypted != null) {
            repository.setSecureValue(repository.getDataStore(), key, encrypted)
        }
    }
}
