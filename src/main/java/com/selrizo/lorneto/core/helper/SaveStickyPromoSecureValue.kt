/*
 * Encrypts a value with AES and stores the ciphertext under the given key. Nothing is written when
 * the key spec or encryption is null.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.saveStickyPromoSecureValue(
    key: Preferences.Key<*>,
    value: Any
) {
    // Any value is stored as its toString form, so numbers such as 42 are saved as the text "42".
    dataStoreRepository.secretKeySpec?.let { keySpec ->

        dataStoreRepository.security.encryptAES(
            value.toString(),
            keySpec
        )?.let { encryptedValue ->

            dataStoreRepository.setSecureValue(
                dataStoreRepository.dataStore,
                key,
                encryptedValue
            )
        }
    }
}
