/*
 * Takes the same steps as setSecureValueStepOne: it encrypts the value's string form with AES,
 * then stores it under the key.
 */
package com.lorneto.food.ui.checkout

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

internal suspend fun setSecureValueStepTwo(
    model: DataStoreViewModel,
    key: Preferences.Key<String>,
    value: Any?,
) {
    // With no secretKeySpec or a null encryption result, the call returns without writing
    // anything.
    model.dataStoreRepository.secretKeySpec?.let {
        val encryptedValue: String? =
            model.dataStoreRepository.security.encryptAES(value.toString(), it)
        if (encryptedValue != null) {
            model.dataStoreRepository.setSecureValue(
                dataStore = model.dataStoreRepository.dataStore, key = key, value = encryptedValue
            )
        }
    }
}
