package com.selrizo.lorneto.ui.voucher

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

/**
 * Encrypts a value with the repository's AES key and stores it under the given preferences key.
 */
suspend fun setSecureDataValue(model: DataStoreViewModel, key: Preferences.Key<String>, value: Any?) {
    val dataStoreRepository = model.dataStoreRepository
    val spec = dataStoreRepository.secretKeySpec

    if (spec != null) {
        // The value is turned into a string first, so a null value becomes the text "null".
        // Storage is skipped when there is no key spec or when encryption returns null.
        val encryptedValue = dataStoreRepository.security.encryptAES(value.toString(), spec)
        if (encryptedValue != null) {
            val dataStore = dataStoreRepository.dataStore
            dataStoreRepository.setSecureValue(dataStore, key, encryptedValue)
        }
    }
}
