package com.selrizo.lorneto.ui.order

import androidx.datastore.preferences.core.Preferences

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

// Encrypts the value with the repository key and stores it; nothing is stored without a key.
suspend fun DataStoreViewModel.saveSecureValueInfo(key: Preferences.Key<String>, value: Any?){
    // A null value becomes the text "null" and is still stored; a null encryption result writes
    // nothing.
    dataStoreRepository.secretKeySpec?.let {
        dataStoreRepository.security.encryptAES(value.toString(),
            it
        )?.let { value ->
            dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, value)
        }
    }
}
