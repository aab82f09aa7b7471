package com.selrizo.lorneto.ui.order

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

/**
 * Encrypts [value] and stores it under [key]; nothing is stored when no secret key is available.
 */
suspend fun DataStoreViewModel.setSecureDataValueForUserOrderAgain(
    key: Preferences.Key<String>,
    value: Any
) {
    val secretKey = dataStoreRepository.getSecretKeySpec()
    secretKey?.let { e ->
        val uuidAsBytes = dataStoreRepository.getSecurity().encryptAES(value.toString(), e)
        // A null from encryptAES skips setSecureValue, so a failed encryption leaves the existing
        // value under key unchanged.
        uuidAsBytes?.let {
            dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, it)
        }
    }
}
