package com.selrizo.lorneto.ui.order

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

/**
 * Encrypts [value] and stores it under [key]; nothing is stored when no secret key is available.
 */
suspend fun DataStoreViewModel.setSecureDataValueForInfo(
    key: Preferences.Key<String>,
    value: Any
) {
    val secretKey = dataStoreRepository.getSecretKeySpec()
    secretKey?.let { e ->
        val uuidAsBytes = dataStoreRepository.getSecurity().encryptAES(value.toString(), e)
        // encryptAES may return null; then setSecureValue is skipped and the value already stored
        // under key is left untouched.
        uuidAsBytes?.let {
            dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, it)
        }
    }
}
