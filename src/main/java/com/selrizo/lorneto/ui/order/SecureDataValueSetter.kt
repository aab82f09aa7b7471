/*
 * Encrypts value.toString() with the repository's secret key and saves the ciphertext under the
 * given preferences key.
 */
package com.selrizo.lorneto.ui.order

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.setSecureDataValue(key: Preferences.Key<String>, value: Any?) {
    dataStoreRepository.secretKeySpec?.let {
        val cipherText = dataStoreRepository.security.encryptAES(value.toString(), it)
        // Without a key, or when encryption yields null, the call returns without writing. A null
        // value becomes the text "null".
        if (cipherText != null) {
            dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, cipherText)
        }
    }
}
