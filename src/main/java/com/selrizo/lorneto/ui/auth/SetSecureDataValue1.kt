package com.selrizo.lorneto.ui.auth

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlinx.coroutines.launch

// Encrypts the value and stores it only when a secret key and an encrypted result are available
fun DataStoreViewModel.setSecureDataValue(
    key: Preferences.Key<String>,
    value: Any?
) {
    // The write runs asynchronously and may finish after this returns.
    viewModelScope.launch {
        dataStoreRepository.secretKeySpec?.let {
            // A null value is stored as the text "null"; without a key or an encrypted result
            // nothing is written.
            dataStoreRepository.security.encryptAES(value.toString(), it)
                ?.let { encryptValue ->
                    dataStoreRepository.setSecureValue(
                        dataStoreRepository.dataStore,
                        key,
                        encryptValue
                    )
                }
        }
    }
}
