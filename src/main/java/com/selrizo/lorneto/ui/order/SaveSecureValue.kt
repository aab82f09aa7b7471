/*
 * AES-encrypts the string form of a value and stores it under the given preferences key in the
 * repository's data store.
 */
package com.selrizo.lorneto.ui.order

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun saveSecureValue(
    dataStoreViewModel: DataStoreViewModel,
    key: Preferences.Key<String>,
    value: Any?
) {
    // Without a secret key spec, nothing is stored.
    dataStoreViewModel.dataStoreRepository.secretKeySpec?.let { keySpec ->
        val encrypted = dataStoreViewModel.dataStoreRepository.security.encryptAES(
            value.toString(), keySpec
        )
        // A null from encryptAES writes nothing; a null value is encrypted as the text "null".
        if (encrypted != null) {
            dataStoreViewModel.dataStoreRepository.setSecureValue(
                dataStoreViewModel.dataStoreRepository.dataStore, key, encrypted
            )
        }
    }
}
