/*
 * Stores the value's toString() text, encrypted by security.encryptAES with the repository's
 * secret key spec, under the given key in its DataStore.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun <T> setSecureDataValue1(
    dataStoreViewModel: DataStoreViewModel,
    key: Preferences.Key<T>,
    value: T
) {
    // A null key spec or encryption result skips the write silently.
    dataStoreViewModel.dataStoreRepository.getSecretKeySpec()?.let { secretKeySpec ->
        dataStoreViewModel.dataStoreRepository.security.encryptAES(
            value.toString(), secretKeySpec
        )?.let { encryptedValue ->
            dataStoreViewModel.dataStoreRepository.setSecureValue(
                dataStoreViewModel.dataStoreRepository.dataStore,
                key,
                encryptedValue
            )
        }
    }
}
