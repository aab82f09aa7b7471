/*
 * Stores value under key in the data store as AES ciphertext of value.toString(), using the
 * repository's secret key.
 */
package com.selrizo.lorneto.ui.order

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.setSecureCartValue(key: Preferences.Key<String>, value: Any?) {
    dataStoreRepository.secretKeySpec?.let {
        val cipherText = dataStoreRepository.security.encryptAES(value.toString(), it)
        // Nothing is written if there is no key or the ciphertext is null. A null value is
        // encrypted as the text "null".
        if (cipherText != null) {
            dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, cipherText)
        }
    }
}
