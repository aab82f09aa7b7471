/*
 * Stores strval in the data store under key as AES ciphertext made with the repository's secret
 * key.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun setVersionCodeSecureValue(model: DataStoreViewModel, key: Preferences.Key<String>, strval: Any?) {
    // The value is stringified, so a null strval becomes the encrypted text null.
    model.dataStoreRepository.secretKeySpec?.let {
        val encryptVal = model.dataStoreRepository.security.encryptAES(
            strval.toString(),
            it
        )

        // A null ciphertext means no write.
        encryptVal?.let { it1 ->
            model.dataStoreRepository.setSecureValue(
                model.dataStoreRepository.dataStore,
                key,
                it1
            )
        }
    }
}
