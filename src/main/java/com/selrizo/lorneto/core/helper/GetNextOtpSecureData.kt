/*
 * Follows a stored preference flow, passing each AES-decrypted emission to the callback as a
 * string.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

// Decrypts each stored value and hands it to the callback
suspend fun DataStoreViewModel.getNextOtpSecureData(secureKey: Preferences.Key<String>, defaultValue: Any, callback: (String) -> Unit) {
    dataStoreRepository.getValueFlow(dataStoreRepository.dataStore, secureKey, defaultValue).collect {
        // With no secret key, or a null decryption result, the emission is dropped silently.
        dataStoreRepository.secretKeySpec?.let { key ->
            dataStoreRepository.security.decryptAES(it.toString(), key)?.let { data -> callback(data) }
        }
    }
}
