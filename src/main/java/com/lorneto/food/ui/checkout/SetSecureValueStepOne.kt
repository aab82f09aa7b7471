/*
 * Encrypts a value with AES and stores it under the given DataStore key through the repository.
 */
package com.lorneto.food.ui.checkout

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

internal suspend fun setSecureValueStepOne(
    model: DataStoreViewModel,
    key: Preferences.Key<String>,
    value: Any?,
) {
    // Nothing is written if there is no secretKeySpec or encryptAES returns null; a null value is
    // encrypted as the text "null".
    model.dataStoreRepository.secretKeySpec?.let {
        val encryptedValue: String? =
            model.dataStoreRepository.security.encryptAES(value.toString(), it)
        if (encryptedValue != null) {
            model.dataStoreRepository.setSecureValue(
                dataStore = model.dataStoreRepository.dataStore,
                key = key,
                value = encryptedValue
            )
        }
    }
}
