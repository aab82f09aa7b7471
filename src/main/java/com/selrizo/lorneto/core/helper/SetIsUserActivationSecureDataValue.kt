/*
 * Encrypts a value's string form with the repository's AES key, then stores the ciphertext in the
 * repository's data store under the given key.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.setIsUserActivationSecureDataValue(key: Preferences.Key<Any>, value: Any?) {
    // Encrypt data before saving
    val secretKey = dataStoreRepository.secretKeySpec
    // Null input is encrypted as the text "null".
    val encryptedValue = secretKey?.let { dataStoreRepository.security.encryptAES(value.toString(), it) }
    // Skipped entirely when no secret key is available.
    encryptedValue?.let { dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, it) }
}
