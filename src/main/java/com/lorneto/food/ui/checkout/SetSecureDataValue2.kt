package com.lorneto.food.ui.checkout

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

/**
 * Encrypts [value] and stores it under [preferenceName]; nothing is stored
 * when no secret key is available or encryption yields nothing.
 */
suspend fun setSecureDataValue(
    model: DataStoreViewModel,
    preferenceName: Preferences.Key<String>,
    value: Any?
) {
    model.dataStoreRepository.secretKeySpec?.let {
        // A null value is encrypted as the string "null". If encryption returns null, nothing is
        // written.
        model.dataStoreRepository.security.encryptAES(value.toString(), it)
    }?.let { cipher ->
        model.dataStoreRepository.setSecureValue(
            model.dataStoreRepository.dataStore,
            preferenceName,
            cipher
        )
    }
}
