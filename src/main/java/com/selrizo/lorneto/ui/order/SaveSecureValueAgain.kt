/*
 * Does the same as saveSecureValue but is visible only within this module.
 */
package com.selrizo.lorneto.ui.order

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

internal suspend fun saveSecureValueAgain(
    dataStoreViewModel: DataStoreViewModel,
    key: Preferences.Key<String>,
    value: Any?
) {
    // Without a key spec, the value is not saved.
    dataStoreViewModel.dataStoreRepository.secretKeySpec?.let { keySpec ->
        val encrypted = dataStoreViewModel.dataStoreRepository.security.encryptAES(value.toString(), keySpec)
        // Only a non-null encryption result is written to the data store.
        if (encrypted != null) {
            dataStoreViewModel.dataStoreRepository.setSecureValue(dataStoreViewModel.dataStoreRepository.dataStore, key, encrypted)
        }
    }
}
