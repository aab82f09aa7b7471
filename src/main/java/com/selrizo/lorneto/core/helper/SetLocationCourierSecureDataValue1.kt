/*
 * Encrypts a value's string form with the repository's AES key and writes the ciphertext under the
 * given preference key.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.setLocationCourierSecureDataValue1(key: Preferences.Key<Any>, value: Any?) {
    // Encrypt data before saving
    val secretKey = dataStoreRepository.secretKeySpec
    // For a null value, the encrypted text is "null".
    val encryptedValue = secretKey?.let { dataStoreRepository.security.encryptAES(value.toString(), it) }
    // Nothing is saved when the secret key is absent.
    encryptedValue?.let { dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, it) }
}
