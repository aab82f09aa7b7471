/*
 * Encrypts a value with the repository's AES key spec and stores the ciphertext under a
 * preferences key. The two versions, a top-level function and a DataStoreViewModel extension, both
 * skip silently when no key spec exists or encryptAES returns null.
 */
package com.selrizo.lorneto.ui.orderdetail

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun setSecureDataValue(model: DataStoreViewModel, key: Preferences.Key<String>, value: Any?) {
    val repo = model.dataStoreRepository
    val secretKey = repo.secretKeySpec
    if (secretKey != null) {
        // Calling toString on a null value gives the text "null", and that text is what gets
        // encrypted.
        val keyValue: String? = repo.security.encryptAES(value.toString(), secretKey)
        if (keyValue != null) {
            repo.setSecureValue(repo.dataStore, key, keyValue)
        }
    }
}

suspend fun DataStoreViewModel.setSecureDataValue(key: Preferences.Key<String>, value: String?) {
    val keyStore = dataStoreRepository.secretKeySpec ?: return
    val secureValue = dataStoreRepository.security.encryptAES(value.toString(), keyStore)
    secureValue?.let {
        dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, it)
    }
}
