package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

// Stores the AES-encrypted string form of value; skipped when no key spec is set or encryption yields null.
suspend fun DataStoreViewModel.setSecureDataValue(key: Preferences.Key<String>, value: Any?) {
    // A null value is encrypted and stored as the text "null", because Any?.toString() returns
    // that string.
    dataStoreRepository.secretKeySpec?.let { secretKeySpec ->
        dataStoreRepository.security.encryptAES(value.toString(), secretKeySpec)?.let {
            dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, it)
        }
    }
}
