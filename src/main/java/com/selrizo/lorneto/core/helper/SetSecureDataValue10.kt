/*
 * Behaves like setSecureDataValue: it launches on viewModelScope, converts value with toString(),
 * AES-encrypts it with the repository key and stores the result under key, returning before the
 * write finishes.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlinx.coroutines.launch

inline fun DataStoreViewModel.setSecureDataValue10(key: Preferences.Key<String>, value: Any) {
    viewModelScope.launch {
        val secretKeySpec = dataStoreRepository.secretKeySpec
        // A null key or null ciphertext skips the write silently.
        if (secretKeySpec != null) {
            val encrypt = dataStoreRepository.security.encryptAES(value.toString(), secretKeySpec)
            if (encrypt != null) {
                dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, encrypt)
            }
        }
    }


}
