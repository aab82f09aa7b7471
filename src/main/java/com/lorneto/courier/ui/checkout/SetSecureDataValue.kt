/*
 * Encrypts a value with AES using the repository's key and stores it in DataStore under the given
 * preference key.
 */
package com.lorneto.courier.ui.checkout

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

// Enkripsi nilai dengan AES lalu simpan ke DataStore
internal suspend fun DataStoreViewModel.setSecureDataValue(
    key: Preferences.Key<String>,
    value: Any?
) {
    // Nothing is saved when the key spec or the encrypted result is null; a null value is
    // encrypted as the string "null".
    dataStoreRepository.secretKeySpec?.let {
        dataStoreRepository.security.encryptAES(value.toString(), it)?.let { data ->
            dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, data)
        }
    }
}
