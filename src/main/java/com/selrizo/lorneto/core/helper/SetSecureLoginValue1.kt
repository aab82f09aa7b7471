/*
 * Saves a value AES-encrypted under a DataStore preference key through the view model's
 * repository.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.setSecureLoginValue1(
    key: Preferences.Key<String>,
    value: Any?
) {

    this.dataStoreRepository.run {

        // Writes nothing without a secret key or if encryption yields null; a null value is stored
        // as the text "null", since Any?.toString() gives that string.
        secretKeySpec?.let { sks ->

            security.encryptAES(value.toString(), sks)?.let {

                setSecureValue(dataStore, key, it)
            }
        }
    }
}
