/*
 * Encrypts the value's text with the repository's AES key and stores it under the given key, doing
 * nothing if no key or ciphertext exists.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun clearUserSessionSecureValue1(model: DataStoreViewModel, key: Preferences.Key<String>, value: Any?) {
        with(model) {
        val secretKeySpec = dataStoreRepository.secretKeySpec ?: return
        // A null value is stored as the text "null".
        val eValue: String? = dataStoreRepository.security.encryptAES(value.toString(), secretKeySpec)
        eValue?.let { dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, it) }
}
}
